package com.elrinix.platform.common.enums;

/**
 * 通讯握手是否同意，值保存在 SysRegistry 的 HANDSHAKE_AGREE 项。
 */
public enum HandShakeAgreeType {
    YES("1", "同意"),
    NO("0", "不同意");

    private final String code;
    private final String description;

    HandShakeAgreeType(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
