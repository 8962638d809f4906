/*
 * Prints the Jctb020101 field of the record the user facade returns for the parameter attribute;
 * an empty parameter or a missing record prints nothing.
 */
package com.elrinix.app.pspmsasdsc.web.taglib;

import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.StringUtils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class UserName extends TagSupport {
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
				// The writer is obtained before the lookup, but output happens only inside the
				// null check, so a missing user adds no text, not even an empty string.
				JspWriter out = this.pageContext.getOut();
				Jctb0201 user = EjbInvoke.getUserFacade().get(parameter);
				if (user != null) {
					out.print(user.getJctb020101());
				}
			}
			catch (Exception e)
			{
				this.pageContext.getServletContext().log("Failed to render user name for " + parameter, e);
			}
		}
		return SKIP_BODY;
	}
}
