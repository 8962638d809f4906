/*
 * Stand-in for pushlet's nl.justobjects.pushlet.core.Session (the pushlet library is not served by
 * Maven Central): an id, the subjects it subscribed to, and a plain queue of the events sent to it,
 * which the page that asks takes.
 */
package nl.justobjects.pushlet.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public class Session {
	private final String id;
	private final Set<String> subjects = new CopyOnWriteArraySet<String>();
	private final List<Event> queue = new ArrayList<Event>();

	public Session() {
		this(UUID.randomUUID().toString());
	}

	public Session(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void subscribe(String subject) {
		subjects.add(subject);
	}

	/** Whether a multicast event of the subject reaches this session (the subject matched whole). */
	public boolean isSubscribed(String subject) {
		return subjects.contains(subject);
	}

	public synchronized void enqueue(Event event) {
		queue.add(event);
	}

	/** Hands back the queued events and empties the queue. */
	public synchronized List<Event> takeEvents() {
		List<Event> events = new ArrayList<Event>(queue);
		queue.clear();
		return events;
	}
}
