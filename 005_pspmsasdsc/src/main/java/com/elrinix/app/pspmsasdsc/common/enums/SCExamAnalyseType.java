package com.elrinix.app.pspmsasdsc.common.enums;

/**
 * 班级分析类型. The codes are also the analysis report's download argument (dlArg), so they differ from
 * the other download arguments (searchScoreBy*, *ScoreSummary).
 */
public enum SCExamAnalyseType {

	ZLFX("zlfx", "班级平均、最高、最低分析"),
	FDFX("fdfx", "分段分析"),
	QHBLFX("qhblfx", "前后比例分析"),
	DXTLFX("dxtlfx", "大小题分析");

	private String code;

	private String description;

	SCExamAnalyseType(String code, String description) {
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
