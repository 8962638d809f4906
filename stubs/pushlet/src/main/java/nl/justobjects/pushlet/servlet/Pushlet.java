/*
 * Stand-in for pushlet's servlet nl.justobjects.pushlet.servlet.Pushlet (the pushlet library is not
 * served by Maven Central), in pull form: the page joins (p_event=join, p_subject=subjects to receive
 * multicasts of, comma-separated), then asks for its queued events (p_event=listen, p_id) as often as
 * it likes, and leaves (p_event=leave). Answers are JSON. On start it makes the session manager named
 * by sessionmanager.class in the classpath file pushlet.properties the one in use.
 */
package nl.justobjects.pushlet.servlet;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import nl.justobjects.pushlet.core.Event;
import nl.justobjects.pushlet.core.Session;
import nl.justobjects.pushlet.core.SessionManager;

public class Pushlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
	/** The HTTP session attribute holding the id of the pushlet session joined from it. */
	private static final String SESSION_ID = Pushlet.class.getName() + ".id";

	@Override
	public void init() throws ServletException {
		Properties config = new Properties();
		try (InputStream in = Pushlet.class.getClassLoader().getResourceAsStream("pushlet.properties")) {
			if (in != null) {
				config.load(in);
			}
			String managerClass = config.getProperty("sessionmanager.class");
			if (managerClass != null) {
				SessionManager.setInstance((SessionManager) Pushlet.class.getClassLoader().loadClass(managerClass.trim())
						.newInstance());
			}
		} catch (Exception e) {
			throw new ServletException("pushlet.properties: " + e.getMessage(), e);
		}
	}

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		doPost(request, response);
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		response.setContentType("application/json; charset=utf-8");
		String event = request.getParameter("p_event");
		SessionManager manager = SessionManager.getInstance();
		if ("join".equals(event)) {
			// one pushlet session per browser session: a page joining again gets the same one
			HttpSession httpSession = request.getSession();
			String id = (String) httpSession.getAttribute(SESSION_ID);
			Session session = id == null ? null : manager.getSession(id);
			if (session == null) {
				session = new Session();
				manager.addSession(session);
				httpSession.setAttribute(SESSION_ID, session.getId());
			}
			String subjects = request.getParameter("p_subject");
			if (subjects != null) {
				for (String subject : subjects.split(",")) {
					if (!subject.trim().isEmpty()) {
						session.subscribe(subject.trim());
					}
				}
			}
			response.getWriter().write("{\"p_event\":\"join-ack\",\"p_id\":" + quote(session.getId()) + "}");
			return;
		}
		Session session = manager.getSession(String.valueOf(request.getParameter("p_id")));
		if (session == null) {
			response.getWriter().write("{\"p_event\":\"nack\",\"p_reason\":\"unknown p_id\"}");
		} else if ("listen".equals(event)) {
			StringBuilder json = new StringBuilder("[");
			for (Event e : session.takeEvents()) {
				json.append(json.length() > 1 ? "," : "").append("{\"p_subject\":").append(quote(e.getSubject()));
				for (Map.Entry<String, String> field : e.getFields().entrySet()) {
					json.append(',').append(quote(field.getKey())).append(':').append(quote(field.getValue()));
				}
				json.append('}');
			}
			response.getWriter().write(json.append(']').toString());
		} else if ("leave".equals(event)) {
			manager.removeSession(session);
			request.getSession().removeAttribute(SESSION_ID);
			response.getWriter().write("{\"p_event\":\"leave-ack\"}");
		} else {
			response.getWriter().write("{\"p_event\":\"nack\",\"p_reason\":\"unknown p_event\"}");
		}
	}

	private static String quote(String s) {
		StringBuilder out = new StringBuilder("\"");
		for (char c : String.valueOf(s).toCharArray()) {
			if (c == '"' || c == '\\') {
				out.append('\\').append(c);
			} else if (c < 0x20 || c == '<' || c == '>') {
				out.append(String.format("\\u%04x", (int) c));
			} else {
				out.append(c);
			}
		}
		return out.append('"').toString();
	}
}
