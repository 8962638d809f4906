/*
 * Defines four user kinds with integer codes 0 to 3 and Chinese descriptions. It offers lookups
 * from a code to its constant and from a description fragment to the matching entries. Both code
 * lookups return null for a null or unknown code. The full code-to-description map is built once
 * and shared by later calls.
 */
package cn.brararia.educationalconnector.common.enums;

import cn.brararia.educationalconnector.common.utilities.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 用户类型
 */
public enum UserType {
    // 学生
    STUDENT(0, "学生"),
    // 教职工
    STAFF(1, "教职工"),
    // 家长
    PARENT(2, "家长"),
    // 运营者
	OPERATOR(3, "运营者");

    private Integer code;
    private String description;

    private static Map<Integer, String> userTypes = null;

    private UserType(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Each branch calls equals on the constant's code, so a null argument matches nothing and
     * yields null instead of throwing.
     */
    public static UserType getUserType(Integer type) {
        if (UserType.STUDENT.getCode().equals(type)) {
            return UserType.STUDENT;
        } else if (UserType.STAFF.getCode().equals(type)) {
            return UserType.STAFF;
        } else if (UserType.PARENT.getCode().equals(type)) {
            return UserType.PARENT;
        } else if (UserType.OPERATOR.getCode().equals(type)){
        	return UserType.OPERATOR;
        }else
            return null;
    }

    public static Map<Integer, String> getUserTypes() {
        if (userTypes == null) {
            // The LinkedHashMap keeps declaration order (0 to 3). It is built on first use, and
            // the same instance is returned on every later call.
            userTypes = new LinkedHashMap<Integer, String>();
            for (UserType userType : UserType.values()) {
                userTypes.put(userType.getCode(), userType.getDescription());
            }
        }
        return userTypes;
    }

    public static Map<Integer, String> getUserTypeByKey(String key) {
        Map<Integer, String> map = UserType.getUserTypes();
        Map<Integer, String> newMap = new LinkedHashMap<Integer, String>();
        // A key that StringUtils.isEmpty accepts gets an empty map, not the full list.
        if (!StringUtils.isEmpty(key)) {
            for (Map.Entry<Integer, String> enti : map.entrySet()) {
                // Filtering is by substring of the description: key "家" keeps only {2=家長} as in
                // PARENT's description "家长", and a key that matches nothing yields an empty map.
                if (-1 != (enti.getValue().indexOf(key))) {
                    newMap.put(enti.getKey(), enti.getValue());
                }
            }
            return newMap;
        }
        return newMap;
    }

    /**
     * Gives the same result as getUserType(Integer), but by scanning values(), so any constant
     * added later is covered without a new branch.
     */
    public static UserType getUserTypeByKey(Integer key) {
        if (key == null) {
            return null;
        }
        for (UserType userType : UserType.values()) {
            if (userType.getCode().equals(key)) {
                return userType;
            }
        }
        return null;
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
