/*
 * Names the two directions an item can move in an ordered list, each with an integer code and a
 * Chinese label.
 */
package com.elrinix.app.pspmsaoa.main.common.enums;

/**
 * 排序移动方向
 */
public enum ChangeSortType {
	UP(0, "上移"),
	DOWN(1, "下移");

	private Integer code;

	private String description;

	private ChangeSortType(Integer code, String description) {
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
