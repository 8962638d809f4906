package com.elrinix.app.pspmsaoa.leave.common.enums;

/**
 * 请假审批结果；callers compare getCode() with == against an Integer, so codes stay within the Integer cache
 */
public enum ApprovalType {
	PASS(1, "通过"),
	REFUSE(-1, "不通过");

	private Integer code;

	private String description;

	private ApprovalType(Integer code, String description) {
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
