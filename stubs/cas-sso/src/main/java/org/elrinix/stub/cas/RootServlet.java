/*
 * Stand-in for the CAS server's own address (the real CAS server is not part of the project): the
 * apps whose InitListener (or PlatformUtil.setCasProperty) sets casServerLoginUrl to <domain>/sso
 * send the user to /sso?service=...; like the CAS server, it goes on to login with the same query.
 */
package org.elrinix.stub.cas;

import java.io.IOException;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("")
public class RootServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String query = req.getQueryString();
		resp.sendRedirect(req.getContextPath() + "/login" + (query == null ? "" : "?" + query));
	}
}
