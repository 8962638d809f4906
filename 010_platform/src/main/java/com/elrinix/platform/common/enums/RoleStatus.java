package com.elrinix.platform.common.enums;

/**
 * 角色状态：系统内置或用户自建。
 */
public enum RoleStatus {
    BUILT_IN(0, "内置"),
    BUILT_OUT(1, "自建");

    private final Integer code;
    private final String description;

    RoleStatus(Integer code, String description) {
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
