/*
 * JSP tag that prints a CSS class name for a disk file extension and skips its body. The name
 * comes from a static lookup table. An unknown, empty or null extension prints an empty string.
 */
package com.elrinix.app.pspmsaoa.web.taglib;

import com.elrinix.platform.utilities.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class DiskFileTypeTag extends TagSupport {

	private static final long serialVersionUID = 1L;

	private String fileType;

	static final String DEFAULT = "";

	/**
	 * Maps lower-case extensions to a shared class name, and related formats share one value: png
	 * and gif both give jpg, mp4 gives wmv, and wav gives mp3. Keys must be lower case because the
	 * lookup lower-cases its input first.
	 */
	static Map<String, String> fileTypeMap = new HashMap<String, String>();

	static {
		fileTypeMap.put("doc", "doc");
		fileTypeMap.put("docx", "docx");
		fileTypeMap.put("pdf", "pdf");
		fileTypeMap.put("et", "et");
		fileTypeMap.put("ppt", "ppt");
		fileTypeMap.put("pptx", "pptx");
		fileTypeMap.put("txt", "txt");
		fileTypeMap.put("wps", "wps");
		fileTypeMap.put("xls", "xls");
		fileTypeMap.put("xlsx", "xlsx");
		fileTypeMap.put("html", "html");
		fileTypeMap.put("htm", "html");
		fileTypeMap.put("epub", "epub");
		fileTypeMap.put("dps", "dps");
		fileTypeMap.put("pot", "pot");
		fileTypeMap.put("rtf", "rtf");
		fileTypeMap.put("vsd", "vsd");
		fileTypeMap.put("exp", "exp");
		fileTypeMap.put("jpg", "jpg");
		fileTypeMap.put("jpeg", "jpg");
		fileTypeMap.put("png", "jpg");
		fileTypeMap.put("gif", "jpg");
		fileTypeMap.put("bmp", "jpg");
		fileTypeMap.put("wmv", "wmv");
		fileTypeMap.put("mp4", "wmv");
		fileTypeMap.put("avi", "wmv");
		fileTypeMap.put("rmvb", "wmv");
		fileTypeMap.put("ogg", "wmv");
		fileTypeMap.put("mp3", "mp3");
		fileTypeMap.put("wav", "mp3");
	}

	@Override
	public int doStartTag() throws JspException {
		try {
			JspWriter out = pageContext.getOut();
			// Write errors are swallowed, so the page keeps rendering without the class name.
			out.print(getCssByType(fileType));
		} catch (Exception ex) {
		}

		return SKIP_BODY;
	}

	/**
	 * Only the input is case-folded: DOCX becomes docx and matches, while an extension with a
	 * leading dot, such as .doc, finds no entry and yields DEFAULT.
	 */
	private static String getCssByType(String type) {
		if (StringUtils.isEmpty(type)) {
			return DEFAULT;
		}

		String css = fileTypeMap.get(type.toLowerCase());
		if (!StringUtils.isEmpty(css)) {
			return css;
		}
		return DEFAULT;
	}

	/**
	 * @return {@link #fileType}
	 */
	public String getFileType() {
		return fileType;
	}

	/**
	 * @param fileType
	 *            要设置的 {@link #fileType}
	 */
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
}
