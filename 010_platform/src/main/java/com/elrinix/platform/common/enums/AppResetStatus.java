package com.elrinix.platform.common.enums;

/**
 * 应用部署状态，对应 Application.reset。
 */
public enum AppResetStatus {
    NORMAL(0, "正常"),
    NOT_TO_DEPLOY(1, "未部署");

    private final Integer code;
    private final String description;

    AppResetStatus(Integer code, String description) {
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
