package com.elrinix.platform.common.enums;

/**
 * 系统初始化时建立的学期。
 * <p>The code is the Term id and a code of the XQ (学期) code table: TermServiceImpl.getNoAddTerms
 * removes existing Term ids from the XQ code map, so both must use the same codes.
 */
public enum InitTerm {
    FIRST_TERM("1", "第一学期"),
    SECOND_TERM("2", "第二学期");

    private final String code;
    private final String description;

    InitTerm(String code, String description) {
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
