/*
 * Stand-in for pushlet's nl.justobjects.pushlet.core.Dispatcher (the pushlet library is not served
 * by Maven Central): queues an event for one session (unicast) or for every session subscribed to
 * its subject (multicast).
 */
package nl.justobjects.pushlet.core;

public class Dispatcher {
	private static final Dispatcher instance = new Dispatcher();

	public static Dispatcher getInstance() {
		return instance;
	}

	public void unicast(Event event, String sessionId) {
		Session session = SessionManager.getInstance().getSession(sessionId);
		if (session != null) {
			session.enqueue(event);
		}
	}

	public void multicast(Event event) {
		for (Session session : SessionManager.getInstance().getSessions()) {
			if (session.isSubscribed(event.getSubject())) {
				session.enqueue(event);
			}
		}
	}
}
