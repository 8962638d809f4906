/*
 * Stand-in for pushlet's nl.justobjects.pushlet.core.Event (the pushlet library is not served by
 * Maven Central): an event subject with named string fields.
 */
package nl.justobjects.pushlet.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event {
	private final String subject;
	private final Map<String, String> fields = new LinkedHashMap<String, String>();

	protected Event(String subject) {
		this.subject = subject;
	}

	public static Event createDataEvent(String subject) {
		return new Event(subject);
	}

	public String getSubject() {
		return subject;
	}

	public void setField(String name, String value) {
		fields.put(name, value);
	}

	public void setField(String name, int value) {
		fields.put(name, String.valueOf(value));
	}

	public void setField(String name, long value) {
		fields.put(name, String.valueOf(value));
	}

	public String getField(String name) {
		return fields.get(name);
	}

	public Map<String, String> getFields() {
		return fields;
	}
}
