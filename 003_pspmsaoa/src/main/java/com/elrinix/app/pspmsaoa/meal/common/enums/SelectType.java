package com.elrinix.app.pspmsaoa.meal.common.enums;

/**
 * 用餐选项类型；codes are shared with usecar and buy SelectType in one SelectOptions table, so they must stay distinct
 */
public enum SelectType {
	START_PLACE(5L, "用餐地点"),
	USE_REASON(6L, "用餐事由");

	private Long code;

	private String description;

	private SelectType(Long code, String description) {
		this.code = code;
		this.description = description;
	}

	public Long getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
