/*
 * Maps the three user kinds to integer codes and descriptions. getUserType turns a code back into
 * a constant, getUserTypes builds a cached code-to-description map, and getUserTypeByKey filters
 * that map by description text.
 */
package com.elrinix.platform.common.enums;

import com.elrinix.platform.utilities.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @title 用户类型
 */
public enum UserType {
    STUDENT(0, "学生"),
    STAFF(1, "教职工"),
    PARENT(2, "家长");
    /**
     * Left null until the first getUserTypes call fills it; a LinkedHashMap keeps declaration
     * order, giving keys 0, 1, 2.
     */
    private static Map<Integer, String> userTypes = null;
    private Integer code;
    private String description;

    UserType(Integer code, String description) {

        this.code = code;
        this.description = description;
    }

    /**
     * Compares with Integer.equals, so a null or unknown code such as 3 falls through every branch
     * and returns null.
     */
    public static UserType getUserType(Integer type) {
        if (UserType.STUDENT.getCode().equals(type))
            return STUDENT;
        else if (UserType.STAFF.getCode().equals(type))
            return STAFF;
        else if (UserType.PARENT.getCode().equals(type))
            return PARENT;
        return null;
    }

    public static Map<Integer, String> getUserTypes() {
        if (userTypes == null) {
            userTypes = new LinkedHashMap<Integer, String>();
            for (UserType userType : values()) {
                userTypes.put(userType.getCode(), userType.getDescription());
            }
        }
        return userTypes;
    }

    /**
     * Keeps entries whose description contains key as a substring via indexOf; for example, key
     * "学生" returns only {0=学生}. An empty key returns an empty map, not the full list, and each
     * call builds a new map.
     */
    public static Map<Integer, String> getUserTypeByKey(String key) {
        Map<Integer, String> map = UserType.getUserTypes();
        Map<Integer, String> newMap = new LinkedHashMap<Integer, String>();
        if (!StringUtils.isEmpty(key)) {
            for (Map.Entry<Integer, String> entry : map.entrySet()) {
                if (-1 != entry.getValue().indexOf(key)) {
                    newMap.put(entry.getKey(), entry.getValue());
                }
            }
            return newMap;
        } else
            return newMap;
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
