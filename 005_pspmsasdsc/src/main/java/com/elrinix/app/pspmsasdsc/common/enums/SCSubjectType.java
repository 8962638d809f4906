package com.elrinix.app.pspmsasdsc.common.enums;

/**
 * 科目类型, stored in ScExamSubject.subjectType. Only MAJOR subjects are graded by the statistics run.
 */
public enum SCSubjectType {

	MAJOR("major", "主科"),
	MINOR("minor", "副科");

	private String code;

	private String description;

	SCSubjectType(String code, String description) {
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
