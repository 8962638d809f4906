package com.elrinix.app.pspmsasdsc.common.enums;

/**
 * 考试等第方式, stored in ScExam.levelType. PERCENT grades by grade-rank percentage (settings of type
 * dd_bfb); SCORE grades by score thresholds (dd_fz).
 */
public enum SCLevelType {

	PERCENT("bfb", "按百分比"),
	SCORE("fz", "按分数");

	private String code;

	private String description;

	SCLevelType(String code, String description) {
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
