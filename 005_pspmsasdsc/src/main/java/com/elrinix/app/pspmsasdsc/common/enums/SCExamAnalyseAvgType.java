package com.elrinix.app.pspmsasdsc.common.enums;

/**
 * 班级平均/最高/最低分析的三项. The chart's data is filled in this order (average, highest, lowest), so the
 * order must stay.
 */
public enum SCExamAnalyseAvgType {

	AVG("avg", "平均分"),
	MAX("max", "最高分"),
	MIN("min", "最低分");

	private String code;

	private String description;

	SCExamAnalyseAvgType(String code, String description) {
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
