/*
 * Stand-in for the CAS server's ticket registry (the real CAS server is not part of the project):
 * service tickets in memory, each good for one validation of the service it was issued for.
 */
package org.elrinix.stub.cas;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Tickets {
	/** session attribute: the signed-in username */
	static final String USER = "cas.stub.user";
	/** session attribute: ticket -> service of every ticket issued in this sign-in (for single sign-out) */
	static final String ISSUED = "cas.stub.issued";

	private static final Map<String, String[]> OPEN = new ConcurrentHashMap<String, String[]>();

	private Tickets() {
	}

	static String issue(String username, String service) {
		String ticket = "ST-" + UUID.randomUUID().toString().replace("-", "");
		OPEN.put(ticket, new String[] { username, service });
		return ticket;
	}

	/** The username for a ticket issued for this service, or null; the ticket is used up either way. */
	static String validate(String ticket, String service) {
		String[] entry = ticket == null ? null : OPEN.remove(ticket);
		if (entry == null || !entry[1].equals(service))
			return null;
		return entry[0];
	}
}
