/*
 * Enumerates the categories that SysRegistryKeys constants are grouped under, each with an integer
 * code and a display description.
 */
package com.elrinix.platform.common.enums;

public enum SysRegistryType {
    /**
     * Codes run 0 to 9 in declaration order; getSysRegistryKeysByType matches on these codes, not
     * on the constants themselves.
     */
    SYSTEM(0, "系统信息"),
    UNIT(1, "单位信息"),
    YEAR(2, "学年信息"),
    TERM(3, "学期信息"),
    HANDSHAKE(4, "通讯握手信息"),
    HANDSHAKE_AGAIN(5, "再次通讯握手信息"),
    ATTENDANCE_SET(6, "考勤设置信息"),
    WORKFLOW(7, "公文流转"),
    STANDARDS(8, "达标管理"),
    SYNCCONNECTOR(9, "同步家校通"),
    ;

    private Integer code;
    private String description;

    private SysRegistryType(Integer code, String description) {

        this.code = code;
        this.description = description;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
