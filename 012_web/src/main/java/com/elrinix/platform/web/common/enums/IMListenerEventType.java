/*
 * Two pushlet event topics, each pairing a camel-case topic string with a Chinese label.
 */
package com.elrinix.platform.web.common.enums;

/**
 * 即时消息推送事件类型（pushlet事件主题）
 */
public enum IMListenerEventType {
	SENDMESSAGE("sendMessage", "发送消息"),
	USERSTATUS("userStatus", "用户状态");

	/**
	 * Set once by the constructor and never reassigned, so each constant's code stays fixed.
	 */
	private String code;
	private String description;

	IMListenerEventType(String code, String description) {
		this.code = code;
		this.description = description;
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
