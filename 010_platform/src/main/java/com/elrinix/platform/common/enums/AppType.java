package com.elrinix.platform.common.enums;

/**
 * 应用使用范围，对应 Application.appType (app.xml 的 appType)。
 */
public enum AppType {
    USE_BY_EVERYONE(0, "所有人使用"),
    USE_BY_EVERYONE_HAS_MANAGER(1, "所有人使用，有管理员");

    private final Integer code;
    private final String description;

    AppType(Integer code, String description) {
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
