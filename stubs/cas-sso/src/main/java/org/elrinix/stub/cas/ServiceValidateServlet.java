/*
 * Stand-in for the CAS server's /serviceValidate (the real CAS server is not part of the project):
 * answers the CAS 2.0 XML that the CAS client's Cas20ProxyReceivingTicketValidationFilter reads.
 */
package org.elrinix.stub.cas;

import java.io.IOException;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/serviceValidate")
public class ServiceValidateServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String ticket = req.getParameter("ticket");
		String username = Tickets.validate(ticket, req.getParameter("service"));
		StringBuilder xml = new StringBuilder("<cas:serviceResponse xmlns:cas=\"http://www.yale.edu/tp/cas\">\n");
		if (username != null) {
			xml.append("  <cas:authenticationSuccess>\n    <cas:user>").append(LoginServlet.escape(username))
					.append("</cas:user>\n  </cas:authenticationSuccess>\n");
		} else {
			// Every failure, including a missing ticket or a service that does not match, gets
			// code INVALID_TICKET. CAS answers INVALID_REQUEST or INVALID_SERVICE in those cases.
			xml.append("  <cas:authenticationFailure code=\"INVALID_TICKET\">Ticket ")
					.append(LoginServlet.escape(String.valueOf(ticket))).append(" not recognized</cas:authenticationFailure>\n");
		}
		xml.append("</cas:serviceResponse>\n");
		resp.setContentType("application/xml;charset=UTF-8");
		resp.getWriter().print(xml);
	}
}
