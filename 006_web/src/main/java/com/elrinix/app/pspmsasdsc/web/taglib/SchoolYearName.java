/*
 * Prints the name of the school year the school-year facade returns for the parameter attribute,
 * or an empty string when none exists. An empty parameter prints nothing.
 */
package com.elrinix.app.pspmsasdsc.web.taglib;

import com.elrinix.platform.entity.SchoolYear;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.StringUtils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class SchoolYearName extends TagSupport {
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
			// A failure in the lookup or the write is logged to the servlet context rather than
			// thrown, so the page keeps rendering.
			try {
				SchoolYear xtzcb = EjbInvoke.getSchoolYearFacade().get(parameter);
				JspWriter out = this.pageContext.getOut();
				out.print(xtzcb == null ? "" : xtzcb.getName());
			}
			catch (Exception e)
			{
				this.pageContext.getServletContext().log("Unable to render school year name for parameter " + parameter, e);
			}
		}
		return SKIP_BODY;
	}
}
