package com.elrinix.app.pspmsasdsc.common.enums;

/**
 * 按百分比等第: a student whose grade rank falls in the top value% (and below the previous grade's
 * value%) gets the grade; values ascend and the last is 100. The code is what is stored in
 * Zxxs0206.jcxs020306; seeded as ScConfigure rows of type "dd_bfb" for the grade names.
 */
public enum SCSettingBfbdd {

	A1("bfb_a1", "A1", "dd_bfb", "10", 1),
	A2("bfb_a2", "A2", "dd_bfb", "25", 2),
	B1("bfb_b1", "B1", "dd_bfb", "45", 3),
	B2("bfb_b2", "B2", "dd_bfb", "65", 4),
	C("bfb_c", "C", "dd_bfb", "85", 5),
	D("bfb_d", "D", "dd_bfb", "100", 6);

	private String code;

	private String description;

	private String type;

	private String value;

	private Integer sort;

	private SCSettingBfbdd(String code, String description, String type, String value, Integer sort) {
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
