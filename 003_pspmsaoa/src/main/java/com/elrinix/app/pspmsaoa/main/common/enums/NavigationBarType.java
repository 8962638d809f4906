package com.elrinix.app.pspmsaoa.main.common.enums;

/**
 * 导航栏类型；callers compare getCode() with == against an Integer, so codes stay within the Integer cache
 */
public enum NavigationBarType {
	NAVIGATION(1, "导航栏"),
	SIDEBAR(2, "侧边栏");

	private Integer code;

	private String description;

	private NavigationBarType(Integer code, String description) {
		this.code = code;
		this.description = description;
	}

	public Integer getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
