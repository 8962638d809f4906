/*
 * JSP tag that prints a byte count as a readable size with at most two fraction digits. Values
 * below 1 MiB print in KB, values below 1 GiB in MB, and larger values in GB. A negative value
 * prints an empty string.
 */
package com.elrinix.app.filesys.web.taglib;

import java.io.IOException;
import java.text.NumberFormat;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <p>
 * 文件大小转换标签
 * </p>
 * 
 * @ClassName: FileSize
 */
public class FileSize extends TagSupport {

	private static final long serialVersionUID = 1706910484270714873L;
	private Long parameter;

	public int doStartTag() throws JspException {
		// The formatter uses the default locale, so grouping follows the server locale: 1048575
		// bytes gives "1,024KB" in English locales.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		double fileSize = 0;
		String fileSizeInfo = "";

		if ((1024 * 1024) <= parameter && parameter < (1024 * 1024 * 1024)) {
			fileSize = parameter / 1048576.0; // 1048576=1024*1024
			// MB values are first rounded to one decimal: 1600000 bytes gives 1.5259, then 15,
			// then "1.5MB".
			fileSize = Math.round(fileSize * 10) / 10.0;
			fileSizeInfo = nf.format(fileSize) + "MB";
		}
		if (0 <= parameter && parameter < (1024 * 1024)) {
			fileSize = parameter / 1024.0;
			fileSizeInfo = nf.format(fileSize) + "KB";
		}
		if (parameter >= (1024 * 1024 * 1024)) {
			fileSize = parameter / 1073741824.0; // 1073741824=1024*1024*1024
			fileSizeInfo = nf.format(fileSize) + "GB";
		}
		JspWriter out = pageContext.getOut();
		try {
			out.print(fileSizeInfo);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return SKIP_BODY;
	}

	public Long getParameter() {
		return parameter;
	}

	public void setParameter(Long parameter) {
		this.parameter = parameter;
	}

}
