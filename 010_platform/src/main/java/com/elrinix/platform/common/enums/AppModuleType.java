/*
 * Lists the module types an application may declare. Only OFFICE, with code 1, is defined, so any
 * other stored code has no constant.
 */
package com.elrinix.platform.common.enums;

/**
 * 应用所属模块类型，对应 Application.moduleType (app.xml 的 moduleType)。
 */
public enum AppModuleType {
    OFFICE(1, "办公");

    private final Integer code;
    private final String description;

    AppModuleType(Integer code, String description) {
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
