package com.elrinix.app.pspmsaoa.attendance.common.enums;

/**
 * 卡片使用状态；CardController writes 0 to enable a card and 1 to stop it
 */
public enum UseStatus {
	ACTIVATED(0, "启用"),
	STOPPED(1, "停用");

	private Integer code;

	private String description;

	private UseStatus(Integer code, String description) {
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
