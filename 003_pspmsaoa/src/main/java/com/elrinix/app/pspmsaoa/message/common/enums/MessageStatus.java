/*
 * MessageInfo stores the Integer code, not the enum, in its status column, so the existing codes 0
 * to 2 must keep their meaning.
 */
package com.elrinix.app.pspmsaoa.message.common.enums;

/**
 * 信息状态
 */
public enum MessageStatus {
	WAIT_REVIEW(0, "待审核"),
	SENT(1, "已发送"),
	DELETED(2, "已删除");

	private Integer code;

	private String description;

	private MessageStatus(Integer code, String description) {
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
