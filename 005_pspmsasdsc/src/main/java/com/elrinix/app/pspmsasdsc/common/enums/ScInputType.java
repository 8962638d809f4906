/*
 * Ways scores are entered for an exam subject, each stored as its short code.
 */
package com.elrinix.app.pspmsasdsc.common.enums;

/**
 * 成绩录入方式, stored in ScExamSubject.inputType (length 10).
 */
public enum ScInputType {

	/**
	 * Every code must fit within the column's ten characters.
	 */
	TP("tp", "总分录入"),
	BQ("bq", "大题录入"),
	SQ("sq", "小题录入");

	private String code;

	private String description;

	ScInputType(String code, String description) {
		this.code = code;
		this.description = description;
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

}
