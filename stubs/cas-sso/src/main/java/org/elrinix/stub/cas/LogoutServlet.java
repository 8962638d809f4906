/*
 * Stand-in for the CAS server's /logout (the real CAS server is not part of the project): ends the
 * sign-in, tells every service that got a ticket in it (the CAS single sign-out POST of
 * logoutRequest that SingleSignOutFilter reads), then goes to `service` if one is given.
 */
package org.elrinix.stub.cas;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

@WebServlet("/logout")
public class LogoutServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	@Override
	@SuppressWarnings("unchecked")
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		HttpSession session = req.getSession(false);
		if (session != null) {
			Map<String, String> issued = (Map<String, String>) session.getAttribute(Tickets.ISSUED);
			if (issued != null)
				for (Map.Entry<String, String> e : issued.entrySet())
					tellService(e.getValue(), e.getKey());
			session.invalidate();
		}
		String service = req.getParameter("service");
		if (service != null && !service.isEmpty() && !"null".equals(service)) {
			resp.sendRedirect(service);
			return;
		}
		resp.setContentType("text/html;charset=UTF-8");
		resp.getWriter().print("<html><body><p>Signed out.</p><p><a href=\"login\">Sign in</a></p></body></html>");
	}

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		doGet(req, resp);
	}

	private void tellService(String service, String ticket) {
		// Unlike the LogoutRequest that CAS sends, this one has no IssueInstant attribute.
		String message = "<samlp:LogoutRequest xmlns:samlp=\"urn:oasis:names:tc:SAML:2.0:protocol\" ID=\"" + ticket
				+ "\" Version=\"2.0\"><saml:NameID xmlns:saml=\"urn:oasis:names:tc:SAML:2.0:assertion\">@NOT_USED@</saml:NameID>"
				+ "<samlp:SessionIndex>" + ticket + "</samlp:SessionIndex></samlp:LogoutRequest>";
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(service).openConnection();
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setInstanceFollowRedirects(false);
			c.setConnectTimeout(5000);
			c.setReadTimeout(5000);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = c.getOutputStream();
			out.write(("logoutRequest=" + URLEncoder.encode(message, "UTF-8")).getBytes("UTF-8"));
			out.close();
			c.getResponseCode();
			c.disconnect();
		} catch (IOException e) {
			log("single sign-out of " + service + " failed: " + e);
		}
	}
}
