/*
 * Names the two tabs of the unit information page, each pairing a lowercase string code with a
 * Chinese label.
 */
package com.elrinix.platform.web.common.enums;

/**
 * 单位信息页的表单导航（标签页）
 */
public enum UnitFormNavigatorType {
	UNIT("unit", "单位信息"),
	STANDARDS("standards", "办学标准");

	private String code;
	private String description;

	UnitFormNavigatorType(String code, String description) {
		this.code = code;
		this.description = description;
	}

	/**
	 * Gives the lowercase code, such as "standards" for STANDARDS, not the constant name.
	 */
	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
