package com.elrinix.app.pspmsaoa.buy.common.enums;

/**
 * 申购选项类型；codes are shared with usecar and meal SelectType in one SelectOptions table, so they must stay distinct
 */
public enum SelectType {
	START_PLACE(3L, "启用地点"),
	USE_REASON(4L, "申购事由");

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
