/*
 * Enumerates the exam types, pairing each numeric-string code from "0" to "6" with its Chinese
 * label, which callers read through the getters.
 */
package com.elrinix.app.pspmsasdsc.common.enums;

/**
 * 考试类型
 *
 */
public enum SCExamType {

	QZK("0","期中考试"),
	QMK("1","期末考试"),
	YK("2","月考"),
	MDK("3","摸底考"),
	PSCY("4","平时测验"),
	DYCS("5","单元测试"),
	QTKS("6","其他考试");

	private String code;

	private String description;

	SCExamType(String code, String description) {
		this.code = code;
		this.description = description;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
