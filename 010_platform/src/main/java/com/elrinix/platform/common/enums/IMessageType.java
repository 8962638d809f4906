package com.elrinix.platform.common.enums;

/**
 * 即时消息类型：个人消息或组织（群）消息。
 * <p>Callers compare codes with == on Integer, so codes must stay within -128..127.
 */
public enum IMessageType {
    PERSON(0, "个人"),
    ORGENIZATION(1, "组织");

    private final Integer code;
    private final String description;

    IMessageType(Integer code, String description) {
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
