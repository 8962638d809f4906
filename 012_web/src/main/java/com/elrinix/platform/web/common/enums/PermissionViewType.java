/*
 * Lists the four ways to view permission settings (by application, organization, role, user) with
 * Integer codes 0 to 3 and Chinese labels.
 */
package com.elrinix.platform.web.common.enums;

/**
 * 权限设置的查看方式：按应用、组织、角色、用户
 */
public enum PermissionViewType {
	APP(0, "应用"),
	ORGANIZATION(1, "组织"),
	ROLE(2, "角色"),
	USER(3, "用户");

	private Integer code;
	private String description;

	PermissionViewType(Integer code, String description) {
		this.code = code;
		this.description = description;
	}

	/**
	 * Codes equal ordinal() only because the constants are declared in order 0 to 3.
	 */
	public Integer getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
