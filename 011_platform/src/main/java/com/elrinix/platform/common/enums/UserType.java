/*
 * Enumerates three user kinds with Integer codes 0 to 2. It offers lookup by code, a lazily built
 * code-to-description map and a substring search over descriptions.
 */
package com.elrinix.platform.common.enums;

import com.elrinix.platform.utilities.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public enum UserType {

    STUDENT(Integer.valueOf(0), "学生"),
    STAFF(Integer.valueOf(1), "教职工"),
    PARENT(Integer.valueOf(2), "家长");

    private Integer code;
    private String description;
    private static volatile Map<Integer, String> userTypes = null;

    private UserType(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * The stored codes are compared with equals on the argument, so a null or unknown code returns
     * null instead of throwing.
     */
    public static UserType getUserType(Integer code) {
        if (STUDENT.getCode().equals(code)) {
            return STUDENT;
        } else if (STAFF.getCode().equals(code)) {
            return STAFF;
        } else if (PARENT.getCode().equals(code)) {
            return PARENT;
        }
        return null;
    }

    public static Map<Integer, String> getUserTypes() {
        // The map is filled in a local variable before being published to the volatile field, so
        // other threads see either null or a complete map. Two racing threads may both build one,
        // with identical contents.
        if (null == userTypes) {
            Map<Integer, String> types = new LinkedHashMap<Integer, String>();
            for (UserType type : UserType.values()) {
                types.put(type.getCode(), type.getDescription());
            }
            userTypes = types;
        }
        return userTypes;
    }

    public static Map<Integer, String> getUserTypeByKey(String keyword) {
        Map<Integer, String> userTypes = getUserTypes();
        Map<Integer, String> userTypesTemp = new LinkedHashMap<Integer, String>();
        // When StringUtils.isEmpty reports the keyword empty, an empty map is returned, not all
        // types. Otherwise each entry whose description contains the keyword is copied; for
        // example, keyword 教 keeps only {1=教职工}.
        if (!StringUtils.isEmpty(keyword)) {
            for (Map.Entry<Integer, String> entry : (Set<Map.Entry<Integer, String>>) userTypes.entrySet()) {
                if (-1 != entry.getValue().indexOf(keyword)) {
                    userTypesTemp.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return userTypesTemp;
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
