package com.elrinix.platform.common.enums;

/**
 * 文件存储信息状态。
 */
public enum StorageInfoStatus {
    NORMAL(0, "正常");

    private final Integer code;
    private final String description;

    StorageInfoStatus(Integer code, String description) {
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
