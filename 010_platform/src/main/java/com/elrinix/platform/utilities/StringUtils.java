package com.elrinix.platform.utilities;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.Date;

/**
 * 字符串工具类
 * <p>Every method is null-safe and throws no checked exception.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null or a zero-length value. Blank text such as " " is not empty: callers trim
     * where they need it.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * True for a null or zero-length array.
     */
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * True only for null. Used on ids of any type (null means "no id"); an empty string is not
     * null.
     */
    public static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not.
     */
    public static boolean equals(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    /**
     * Returns "" for null, otherwise the value itself.
     */
    public static String processNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * Joins the values with "," and no spaces, e.g. {"a","b"} gives "a,b". A null or empty array
     * gives "".
     */
    public static String ArrayStringUtil(String[] array) {
        if (array == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(processNull(array[i]));
        }
        return builder.toString();
    }

    /**
     * Joins the ids with "," and no spaces, e.g. {1L,2L} gives "1,2", ready to be pasted into an
     * HQL "in (...)". Null elements are skipped, so the result holds numbers only. A null or empty
     * array gives "".
     */
    public static String ArrayLongUtil(Long[] array) {
        if (array == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Long value : array) {
            if (value != null) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(value.longValue());
            }
        }
        return builder.toString();
    }

    /**
     * Rounds to one decimal place (half up) and drops a trailing ".0", to hide float noise in
     * scores: 81.0f gives "81", 80.99999f gives "81", 85.25f gives "85.3".
     */
    public static String fixFloat(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        // Float.toString gives the shortest decimal of the float, so 85.25f rounds from 85.25 and
        // not from its binary value 85.2499...; toPlainString writes 8E+1 back as "80".
        return new BigDecimal(Float.toString(value)).setScale(1, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /**
     * URL-encodes the text as UTF-8 (a space becomes "+"). Null gives "".
     */
    public static String urlEncode(String str) {
        if (str == null) {
            return "";
        }
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signature sent with file-server links: the MD5 (32 lower-case hex) of username, key and the
     * date formatted as "yyyy-MM-dd HH:mm:ss", the format of DateUtils.getCurrentDateString(),
     * which the links send as their "date" parameter. Null parts count as "".
     */
    public static String generateSID(String username, String key, Date date) {
        String dateStr = date == null ? "" : DateUtils.getDateString(date, DateUtils.DEFAULT_DATETIME_PATTERN);
        return MD5.getMD5Str(processNull(username) + processNull(key) + dateStr);
    }
}
