package cn.brararia.educationalconnector.common.utilities;

/**
 * String helpers. Only isEmpty is called here (ConvertUtils, UserType, UserSelectType).
 */
public class StringUtils {

    /**
     * Null or "" is empty. The text is not trimmed, so " " is not empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
