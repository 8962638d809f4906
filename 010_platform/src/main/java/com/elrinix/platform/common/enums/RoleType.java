package com.elrinix.platform.common.enums;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 角色类型，对应 Role.roleType。
 */
public enum RoleType {
    GENERALROLE(0, "普通角色"),
    ORGANIZATIONROLE(1, "组织角色");

    private final Integer code;
    private final String description;

    RoleType(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Returns a new map from code to description, in declaration order.
     */
    public static Map<Integer, String> getRoleTypeMap() {
        Map<Integer, String> map = new LinkedHashMap<Integer, String>();
        for (RoleType item : values()) {
            map.put(item.getCode(), item.getDescription());
        }
        return map;
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
