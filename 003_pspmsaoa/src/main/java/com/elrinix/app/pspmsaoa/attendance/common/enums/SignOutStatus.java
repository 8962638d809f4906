/*
 * Sign-out outcomes of attendance, each pairing a numeric code with its display text: 0 normal, 1
 * early.
 */
package com.elrinix.app.pspmsaoa.attendance.common.enums;

/**
 * 签退状态
 */
public enum SignOutStatus {
	NORMAL(0, "正常"),
	EARLY(1, "早退");

	private Integer code;

	private String description;

	private SignOutStatus(Integer code, String description) {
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
