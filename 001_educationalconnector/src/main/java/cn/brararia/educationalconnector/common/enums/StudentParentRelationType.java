/*
 * Maps each kind of student–parent relation to a fixed integer code and a Chinese label, and
 * offers lookups in both directions. getMap builds a code-to-label map from values(). The two
 * finders scan values() in declaration order and return the first match, or null. Codes run from 0
 * to 7 with no gaps.
 */
package cn.brararia.educationalconnector.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 学生和家长关系类型
 */
public enum StudentParentRelationType {
    /**未知*/
    UNKNOW(0, "未知"),
    /**父亲*/
    FATHER(1, "父亲"),
    /**母亲*/
    MOTHER(2, "母亲"),
    /**爷爷*/
    PATERNAL_GRANDFATHER(3, "爷爷"),
    /**外公*/
    MATERNAL_GRANDFATHER(4, "外公"),
    /**奶奶*/
    PATERNAL_GRANDMOTHER(5, "奶奶"),
    /**外婆*/
    MATERNAL_GRANDMOTHER(6, "外婆"),
    /**其他*/
    OTHER(7, "其他");

    /**
     * The constructor sets the code and label, but both also have public setters. Enum constants
     * are shared singletons, so a setter call changes the value seen by every caller and by all
     * three static lookups.
     */
    private Integer code;
    private String name;

    private StudentParentRelationType(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取studentParentRelationType集合
     * 
     * @return map
     */
    public static Map<Integer, String> getMap() {
        // A new HashMap is built on each call, so one caller's changes do not reach another.
        // Iteration order follows hashing, not declaration order.
        Map<Integer, String> map = new HashMap<Integer, String>();
        for (final StudentParentRelationType studentParentRelationType : StudentParentRelationType.values()) {
            map.put(studentParentRelationType.getCode(), studentParentRelationType.getName());
        }
        return map;
    }

    /**
     * 根据integer值，获取StudentParentRelationType
     * 
     * @param number
     * @return StudentParentRelationType
     */
    public static StudentParentRelationType getRelationTypeByCode(Integer number) {
        if (number == null) {
            return null;
        }
        for (final StudentParentRelationType studentParentRelationType : StudentParentRelationType.values()) {
            // The codes are compared with equals, so any Integer equal by value matches: 4 returns
            // MATERNAL_GRANDFATHER, and 8 falls through to null.
            if (studentParentRelationType.getCode().equals(number)) {
                return studentParentRelationType;
            }
        }
        return null;
    }

    /**
     * 根据名字，获取StudentParentRelationType
     * 
     * @param name
     * @return StudentParentRelationType
     */
    public static StudentParentRelationType getRelationTypeByName(String name) {
        if (name == null) {
            return null;
        }
        for (final StudentParentRelationType studentParentRelationType : StudentParentRelationType.values()) {
            // This matches the Chinese label, not the constant name: "外公" returns
            // MATERNAL_GRANDFATHER, while "MATERNAL_GRANDFATHER" returns null.
            if (studentParentRelationType.getName().equalsIgnoreCase(name)) {
                return studentParentRelationType;
            }
        }
        return null;
    }
}
