package com.elrinix.platform.common.enums;

/**
 * 应用权限的授权对象类型，对应 AppPermissionId.permissiType。
 * <p>Callers compare codes with == on Integer, so codes must stay within -128..127.
 */
public enum PermissiType {
    USER(0, "用户"),
    ROLE(1, "角色"),
    ORGANIZATION(2, "组织机构");

    private final Integer code;
    private final String description;

    PermissiType(Integer code, String description) {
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
