/*
 * Prints the Jctb010404 field of the record the Zxjx01 facade returns for the parameter attribute,
 * or an empty string when no record exists. An empty parameter prints nothing, and a lookup or
 * write failure is logged to the servlet context instead of breaking the page.
 */
package com.elrinix.app.pspmsasdsc.web.taglib;

import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.StringUtils;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class CourseName extends TagSupport {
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
				Zxjx01 zxjx01 = EjbInvoke.getZxjx01Facade().get(parameter);
				JspWriter out = this.pageContext.getOut();
				out.print(zxjx01 == null ? "" : zxjx01.getJctb010404());
			}
			catch (Exception e)
			{
				this.pageContext.getServletContext().log("Unable to render course name for parameter " + parameter, e);
			}
		}
		return SKIP_BODY;
	}
}
