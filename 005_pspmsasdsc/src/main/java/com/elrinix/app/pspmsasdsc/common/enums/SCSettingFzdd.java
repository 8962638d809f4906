package com.elrinix.app.pspmsasdsc.common.enums;

/**
 * 按分数等第: a score at or above the value (and below the previous grade's value) gets the grade;
 * values descend and the last is 0, and a full-mark score gets A1. The code is what is stored in
 * Zxxs0206.jcxs020306; seeded as ScConfigure rows of type "dd_fz" for the grade names.
 */
public enum SCSettingFzdd {

	A1("fz_a1", "A1", "dd_fz", "90", 1),
	A2("fz_a2", "A2", "dd_fz", "80", 2),
	B1("fz_b1", "B1", "dd_fz", "70", 3),
	B2("fz_b2", "B2", "dd_fz", "60", 4),
	C("fz_c", "C", "dd_fz", "45", 5),
	D("fz_d", "D", "dd_fz", "0", 6);

	private String code;

	private String description;

	private String type;

	private String value;

	private Integer sort;

	private SCSettingFzdd(String code, String description, String type, String value, Integer sort) {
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
