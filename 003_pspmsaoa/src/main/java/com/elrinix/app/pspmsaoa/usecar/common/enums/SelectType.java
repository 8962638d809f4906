package com.elrinix.app.pspmsaoa.usecar.common.enums;

/**
 * 用车选项类型；codes are shared with buy and meal SelectType in one SelectOptions table, so they must stay distinct
 */
public enum SelectType {
	START_PLACE(1L, "出发地点"),
	USE_REASON(2L, "用车事由");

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
