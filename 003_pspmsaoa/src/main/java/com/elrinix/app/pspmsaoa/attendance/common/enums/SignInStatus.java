/*
 * Sign-in outcomes of attendance, each pairing a numeric code with its display text: 0 on time, 1
 * late.
 */
package com.elrinix.app.pspmsaoa.attendance.common.enums;

/**
 * 签到状态
 */
public enum SignInStatus {
	NORMAL(0, "正常"),
	LATE(1, "迟到");

	private Integer code;

	private String description;

	private SignInStatus(Integer code, String description) {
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
