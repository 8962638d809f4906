package com.elrinix.platform.common.enums;

/**
 * 系统初始化进度，值保存在 SysRegistry 的 INIT_STEP 项。
 * <p>CommonServiceImpl.initComplete compares Integer.valueOf(value) with
 * StringConstants.INIT_TOTAL_STEP, so codes must be numeric and OVER must equal it (4).
 */
public enum InitializationStatus {
    NULL("0", "未初始化"),
    FIRST("1", "第一步完成"),
    SECOND("2", "第二步完成"),
    THIRD("3", "第三步完成"),
    OVER("4", "初始化完成");

    private final String code;
    private final String description;

    InitializationStatus(String code, String description) {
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
