/*
 * Defines four organization kinds, each pairing an integer code with a display description, and
 * exposes them as a code-to-description map for lookup.
 */
package com.elrinix.platform.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 机构类型
 */
public enum OrganizationType {
    GRADE(0, "年级"),
    CLASS(1, "班级"),
    DEPARTMENT(2, "部门"),
    TEACHGROUP(3, "教研组"),;

    /**
     * Created when the class loads, so the null check in getOrganizationTypes always passes and
     * each call puts the same four pairs again; a HashMap gives no fixed iteration order.
     */
    private static Map<Integer, String> organizationTypes = new HashMap<Integer, String>();
    private Integer code;
    private String description;

    OrganizationType(Integer code, String description) {

        this.code = code;
        this.description = description;
    }

    public static Map<Integer, String> getOrganizationTypes() {
        if (organizationTypes != null) {
            for (OrganizationType organizationType : values()) {
                organizationTypes.put(organizationType.getCode(), organizationType.getDescription());
            }
        }
        return organizationTypes;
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
