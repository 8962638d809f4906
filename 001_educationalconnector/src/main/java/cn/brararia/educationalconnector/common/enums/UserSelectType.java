/*
 * Normalizes free-text selection types to the name of one of the four constants, falling back to
 * ORGANIZATION.
 */
package cn.brararia.educationalconnector.common.enums;

import cn.brararia.educationalconnector.common.utilities.StringUtils;

/**
 * 用户选择字段类型
 */
public enum UserSelectType {

    ORGANIZATION,
    ROLE,
    STUDENT,
    PARENT;

    public static String getType(String t) {
        // Input is trimmed and lowercased before comparison, so " Student " yields "STUDENT".
        // Input that StringUtils.isEmpty accepts, "organization", and any unrecognized text all
        // end in ORGANIZATION.
        if (!StringUtils.isEmpty(t)
                && !ORGANIZATION.toString().toLowerCase().equals(t.toLowerCase().trim())) {
            if (ROLE.toString().toLowerCase().equals(t.toLowerCase().trim())) {
                return ROLE.toString();
            } else if (STUDENT.toString().toLowerCase().equals(t.toLowerCase().trim())) {
                return STUDENT.toString();
            } else if (PARENT.toString().toLowerCase().equals(t.toLowerCase().trim())) {
                return PARENT.toString();
            } else {
                return ORGANIZATION.toString();
            }
        } else {
            return ORGANIZATION.toString();
        }
    }

}
