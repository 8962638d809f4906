/*
 * Enumerates the print permission types, each paired with a stored integer code (0, 1 or 2) and a
 * Chinese description. PrintPermission.type holds one of these codes.
 */
package com.elrinix.app.pspmsaoa.print.common.enums;

/**
 * 文印权限类型
 */
public enum PrintPermissionType {
	COMMON(0, "普通权限"),
	ORGANIZATION(1, "机构权限"),
	PRINTPOWER(2, "文印权限");

	private Integer code;

	private String description;

	private PrintPermissionType(Integer code, String description) {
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
