package com.elrinix.app.pspmsasdsc.common.enums;

/**
 * 学期总评比例: the weights (in percent) of the usual, mid-term and final scores in a term total.
 * initConfigure seeds one ScConfigure row per constant (key = code, type "zp_xq"). Codes share one key space
 * with the other setting enums, so they are prefixed.
 */
public enum SCSettingXqzp {

	PSBL("xq_psbl", "平时成绩比例", "zp_xq", "30", 1),
	QZBL("xq_qzbl", "期中成绩比例", "zp_xq", "30", 2),
	QMBL("xq_qmbl", "期末成绩比例", "zp_xq", "40", 3);

	private String code;

	private String description;

	private String type;

	private String value;

	private Integer sort;

	private SCSettingXqzp(String code, String description, String type, String value, Integer sort) {
		this.code = code;
		this.description = description;
		this.type = type;
		this.value = value;
		this.sort = sort;
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public Integer getSort() {
		return sort;
	}
}
