package com.elrinix.platform.common.enums;

/**
 * 即时消息状态。
 */
public enum IMessageStatus {
    NOREAD(0, "未读"),
    READ(1, "已读");

    private final Integer code;
    private final String description;

    IMessageStatus(Integer code, String description) {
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
