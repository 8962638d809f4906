/*
 * Lists the two leave types, each with the integer code stored in LeaveInfo.leaveType and a
 * Chinese display label.
 */
package com.elrinix.app.pspmsaoa.leave.common.enums;

/**
 * 请假类型
 */
public enum LeaveType {
	COMMUNAL(0, "公假"),
	PERSONAL(1, "事假");

	private Integer code;

	private String description;

	private LeaveType(Integer code, String description) {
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
