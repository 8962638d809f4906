/*
 * Maps the two instant-message presence states to Integer codes, 0 offline and 1 online, each with
 * a Chinese label.
 */
package com.elrinix.platform.web.common.enums;

/**
 * 即时消息用户在线状态
 */
public enum IMUserStatus {
	LEAVE(0, "离线"),
	ONLINE(1, "在线");

	private Integer code;
	private String description;

	IMUserStatus(Integer code, String description) {
		this.code = code;
		this.description = description;
	}

	/**
	 * Friend sorts higher codes first, so ONLINE's 1 comes before LEAVE's 0.
	 */
	public Integer getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
