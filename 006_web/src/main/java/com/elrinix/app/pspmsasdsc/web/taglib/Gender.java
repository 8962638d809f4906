/*
 * Looks up the user facade's record for the parameter attribute and prints the gender-map entry
 * for its Jctb020105 code; an empty parameter prints nothing.
 */
package com.elrinix.app.pspmsasdsc.web.taglib;

import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.StringUtils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class Gender extends TagSupport {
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
				JspWriter out = this.pageContext.getOut();
				// If no user record is found, the chained call throws and the catch logs it, so
				// nothing is printed.
				out.print(EjbInvoke.getCodeTableFacade().getGenderMap().get(EjbInvoke.getUserFacade().get(parameter).getJctb020105()));
			}
			catch (Exception e)
			{
				this.pageContext.getServletContext().log("Gender lookup failed for user " + parameter, e);
			}
		}
		return SKIP_BODY;
	}
}
