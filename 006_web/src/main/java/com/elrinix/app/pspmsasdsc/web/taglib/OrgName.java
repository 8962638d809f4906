/*
 * Prints the name of the organization the organization facade returns for the parameter attribute,
 * or an empty string when none exists; an empty parameter prints nothing.
 */
package com.elrinix.app.pspmsasdsc.web.taglib;

import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.StringUtils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class OrgName extends TagSupport {
	private static final long serialVersionUID = 1L;
	private String parameter;

	public String getParameter() {
		return parameter;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}

	@Override
	public int doStartTag() throws JspException {
		if (!StringUtils.isEmpty(parameter)) {
			try {
				// The parameter must be a decimal id: "12" becomes 12L, while text such as "abc"
				// throws NumberFormatException, which is logged and prints nothing.
				Organization org = EjbInvoke.getOrganizationFacade().get(Long.parseLong(parameter));
				JspWriter out = this.pageContext.getOut();
				out.print(org == null ? "" : org.getName());
			}
			catch (Exception e)
			{
				this.pageContext.getServletContext().log("Unable to render organization name for parameter " + parameter, e);

			}
		}
		return SKIP_BODY;
	}
}
