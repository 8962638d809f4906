package com.elrinix.app.pspmsasdsc.common.enums;

/**
 * 学年总评比例: the weights (in percent) of the first and second term totals in the year total.
 * Seeded as ScConfigure rows of type "zp_xn".
 */
public enum SCSettingXnzp {

	DYXQ("xn_dyxq", "第一学期比例", "zp_xn", "50", 1),
	DEXQ("xn_dexq", "第二学期比例", "zp_xn", "50", 2);

	private String code;

	private String description;

	private String type;

	private String value;

	private Integer sort;

	private SCSettingXnzp(String code, String description, String type, String value, Integer sort) {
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
