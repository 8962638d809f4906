package com.elrinix.app.pspmsasdsc.common.enums;

/**
 * 个人跟踪方式: BZF charts the student's standard scores from the statistics, SCORE charts the raw score
 * beside the grade average.
 */
public enum SCTrackingType {

	BZF("bzf", "标准分"),
	SCORE("score", "原始分");

	private String code;

	private String description;

	SCTrackingType(String code, String description) {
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
