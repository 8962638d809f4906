package com.elrinix.app.pspmsasdsc.common.enums;

/**
 * 分段标准, stored in ScExamSubject.intervalStandard. Each code is also the ScConfigure type holding
 * that standard's score bands.
 */
public enum SCScoresRangeType {

	QJF150("qjf_150", "150分制"),
	QJF100("qjf_100", "100分制");

	private String code;

	private String description;

	SCScoresRangeType(String code, String description) {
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
