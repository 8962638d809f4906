package com.elrinix.platform.common.enums;

/**
 * 应用操作权限级别。
 * <p>A stored AppPermission action grants every level whose code is lower or equal, so WRITE
 * must keep a higher code than READ.
 */
public enum ActionType {
    READ(1, "读"),
    WRITE(2, "写");

    private final Integer code;
    private final String description;

    ActionType(Integer code, String description) {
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
