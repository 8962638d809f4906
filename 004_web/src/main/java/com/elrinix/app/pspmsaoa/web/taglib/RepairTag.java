/*
 * JSP tag that prints the name of the repair classification whose id is cid, fetched through the
 * repair classification facade, and skips its body.
 */
package com.elrinix.app.pspmsaoa.web.taglib;

import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.app.pspmsaoa.repair.entity.RepairClassification;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class RepairTag extends TagSupport {
	private static final long serialVersionUID = 1L;
	private Long cid;

	public int doStartTag() throws JspException {
		if (cid != null) {
			try {
				JspWriter out = pageContext.getOut();
				// A null cid prints nothing; a failed lookup, or a null result that throws on
				// getName, is caught below and also prints nothing.
				RepairClassification c = OAEjbInvoke.getRepairClassificationFacade().get(cid);
				out.print(c.getName());
			} catch (Exception ex) {
			}
		}
		return SKIP_BODY;
	}

	public Long getCid() {
		return cid;
	}

	public void setCid(Long cid) {
		this.cid = cid;
	}
}
