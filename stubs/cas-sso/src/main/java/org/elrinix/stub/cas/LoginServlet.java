/*
 * Stand-in for the CAS server's /login (the real CAS server is not part of the project): asks a
 * username, and any username of the platform (table jctb0201) may sign in, without a password.
 * It then redirects to service?ticket=ST-...; a second login in the same browser session asks nothing.
 * Each sign-in is written to the platform's login records (table login_record), as the sign-in server does.
 */
package org.elrinix.stub.cas;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

@WebServlet("/login")
public class LoginServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	@Resource(lookup = "java:jboss/datasources/ElrinixDS")
	private DataSource dataSource;

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		// The renew and gateway parameters are not read. A session with a username gets a new
		// ticket even with renew=true, and one without a username gets the form even with
		// gateway=true. CAS would ask for credentials again, or send the user back to the service
		// with no ticket.
		String username = (String) req.getSession().getAttribute(Tickets.USER);
		if (username != null)
			signIn(req, resp, username);
		else
			form(req, resp, null);
	}

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		req.setCharacterEncoding("UTF-8");
		String username = req.getParameter("username");
		username = username == null ? "" : username.trim();
		if (!userExists(username)) {
			form(req, resp, "Unknown username: " + username);
			return;
		}
		HttpSession session = req.getSession();
		session.setAttribute(Tickets.USER, username);
		record(username, req.getRemoteAddr());
		signIn(req, resp, username);
	}

	@SuppressWarnings("unchecked")
	private void signIn(HttpServletRequest req, HttpServletResponse resp, String username) throws IOException {
		String service = req.getParameter("service");
		if (service == null || service.isEmpty()) {
			resp.setContentType("text/html;charset=UTF-8");
			resp.getWriter().print("<html><body><p>Signed in as " + escape(username) + ".</p></body></html>");
			return;
		}
		String ticket = Tickets.issue(username, service);
		HttpSession session = req.getSession();
		Map<String, String> issued = (Map<String, String>) session.getAttribute(Tickets.ISSUED);
		if (issued == null) {
			issued = new LinkedHashMap<String, String>();
			session.setAttribute(Tickets.ISSUED, issued);
		}
		issued.put(ticket, service);
		resp.sendRedirect(service + (service.contains("?") ? "&" : "?") + "ticket=" + ticket);
	}

	private boolean userExists(String username) throws ServletException {
		if (username.isEmpty())
			return false;
		try (Connection c = dataSource.getConnection();
				PreparedStatement ps = c.prepareStatement("select count(*) from jctb0201 where jctb020120 = ?")) {
			ps.setString(1, username);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() && rs.getInt(1) > 0;
			}
		} catch (SQLException e) {
			throw new ServletException(e);
		}
	}

	private void record(String username, String ip) throws ServletException {
		try (Connection c = dataSource.getConnection();
				PreparedStatement ps = c.prepareStatement("insert into login_record (user_id, ip, login_time) values (?, ?, ?)")) {
			ps.setString(1, username);
			ps.setString(2, ip);
			ps.setTimestamp(3, new java.sql.Timestamp(System.currentTimeMillis()));
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new ServletException(e);
		}
	}

	private void form(HttpServletRequest req, HttpServletResponse resp, String error) throws IOException {
		String service = req.getParameter("service");
		resp.setContentType("text/html;charset=UTF-8");
		PrintWriter out = resp.getWriter();
		out.print("<html><head><title>Sign in</title></head><body><h1>Sign in</h1>");
		if (error != null)
			out.print("<p class=\"error\">" + escape(error) + "</p>");
		// The form has no execution field, which the CAS login form carries and checks on post.
		out.print("<form method=\"post\" action=\"login\">");
		if (service != null)
			out.print("<input type=\"hidden\" name=\"service\" value=\"" + escape(service) + "\"/>");
		out.print("<label>Username <input name=\"username\"/></label> <input type=\"submit\" value=\"Sign in\"/>");
		out.print("</form></body></html>");
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
