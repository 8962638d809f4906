/*
 * Lists an application's enable states, each pairing a stored integer code with a Chinese label.
 */
package com.elrinix.platform.common.enums;

/**
 * 应用启用状态。
 */
public enum ActiveType {
    OFF(0, "关闭"),
    ON(1, "开启"),
    MUST_ON(2, "必须开启");

    private final Integer code;
    private final String description;

    ActiveType(Integer code, String description) {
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
