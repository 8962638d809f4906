/*
 * Enumerates four organization kinds, each with an Integer code from 0 to 3 and a Chinese
 * description, and exposes them as a code-to-description map.
 */
package com.elrinix.platform.common.enums;

import java.util.HashMap;
import java.util.Map;

public enum OrganizationType {

    GRADE(Integer.valueOf(0), "年级"),
    CLASS(Integer.valueOf(1), "班级"),
    DEPARTMENT(Integer.valueOf(2), "部门"),
    TEACHGROUP(Integer.valueOf(3), "教研组");

    private Integer code;
    private String description;
    private static Map<Integer, String> organizationTypes = new HashMap<Integer, String>();

    private OrganizationType(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * The map is created at class load, so the null check always passes and every call re-puts all
     * four entries. The same keys are overwritten each time, so the map stays at four entries.
     * Callers receive the shared map itself.
     */
    public static Map<Integer, String> getOrganizationTypes() {
        if (null != organizationTypes) {
            for (OrganizationType type : OrganizationType.values()) {
                organizationTypes.put(type.getCode(), type.getDescription());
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
