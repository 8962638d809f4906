/*
 * Lists the kinds of repair classification, each with an Integer code and a display description,
 * and maps a code back to its constant. The record queries compare classification types against
 * these codes, for example THEME's code 1 when filtering by theme name.
 */
package com.elrinix.app.pspmsaoa.repair.common.enums;

public enum RepairType {

    MODULE(0, "模块"),
    THEME(1, "主题"),
    PLACE(2, "地点"),
    REASON(3, "原因"),
    COND(4, "状态");

    private Integer code;

    private String description;

    RepairType(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Changes the code on the shared constant itself, which changes what valueOf(Integer) matches
     * for every caller.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Compares the argument against each constant's code in turn with equals, so 2 returns PLACE.
     * Null, or any code other than 0 to 4, returns null rather than throwing. This overloads the
     * built-in valueOf(String) and does not replace it.
     */
    public static RepairType valueOf(Integer type) {
        if (type == null) {
            return null;
        }
        if (MODULE.getCode().equals(type)) {
            return MODULE;
        } else if (THEME.getCode().equals(type)) {
            return THEME;
        } else if (PLACE.getCode().equals(type)) {
            return PLACE;
        } else if (REASON.getCode().equals(type)) {
            return REASON;
        } else if (COND.getCode().equals(type)) {
            return COND;
        }
        return null;
    }

}
