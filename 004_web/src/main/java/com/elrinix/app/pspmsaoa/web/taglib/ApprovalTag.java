/*
 * JSP tag that prints the description of the approval status matching handleResult and never
 * evaluates its body.
 */
package com.elrinix.app.pspmsaoa.web.taglib;

import com.elrinix.app.pspmsaoa.main.common.enums.ApprovalStatus;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class ApprovalTag extends TagSupport {
	private static final long serialVersionUID = 1L;

	private Integer handleResult;

	public int doStartTag() throws JspException {
		// A null handleResult prints nothing.
		if (handleResult != null) {
			String result = "";
			if (handleResult == ApprovalStatus.PASS.getCode()) {
				result = ApprovalStatus.PASS.getDescription();
			}else if(handleResult == ApprovalStatus.REFUSE.getCode()){
				result = ApprovalStatus.REFUSE.getDescription();
			}else{
				result = ApprovalStatus.WAIT.getDescription();
			}
			try {
				JspWriter out = pageContext.getOut();
				out.print(result);
			} catch (Exception ex) {
			}
		}
		return SKIP_BODY;
	}

	public Integer getHandleResult() {
		return handleResult;
	}

	public void setHandleResult(Integer handleResult) {
		this.handleResult = handleResult;
	}

}
