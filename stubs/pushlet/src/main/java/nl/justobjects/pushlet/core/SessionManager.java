/*
 * Stand-in for pushlet's nl.justobjects.pushlet.core.SessionManager (the pushlet library is not
 * served by Maven Central): the sessions by id; subclassed by 012's MySessionManager, which the
 * servlet (nl.justobjects.pushlet.servlet.Pushlet) makes the one in use from pushlet.properties'
 * sessionmanager.class, as pushlet does.
 */
package nl.justobjects.pushlet.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SessionManager {
	private static SessionManager instance = new SessionManager();

	private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();

	public static SessionManager getInstance() {
		return instance;
	}

	/** Makes the given manager (e.g. a subclass named by configuration) the one in use. */
	public static void setInstance(SessionManager manager) {
		instance = manager;
	}

	public void addSession(Session session) {
		sessions.put(session.getId(), session);
	}

	public Session removeSession(Session session) {
		return sessions.remove(session.getId());
	}

	public Session getSession(String id) {
		return sessions.get(id);
	}

	public List<Session> getSessions() {
		return new ArrayList<Session>(sessions.values());
	}
}
