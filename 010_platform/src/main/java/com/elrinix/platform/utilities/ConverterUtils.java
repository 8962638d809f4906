/*
 * String-to-type conversions that extend the commons-beanutils ConvertUtils. The single-value
 * converters map an empty string to null, or to false for booleans. The Integer, Boolean and
 * Timestamp converters also catch parse errors and return null or false, while the Long, Byte and
 * Double converters let NumberFormatException escape. The array converters turn a null input into
 * an empty array, except the Object-to-String one, which returns null.
 */
package com.elrinix.platform.utilities;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.codec.binary.Base64;

public class ConverterUtils extends ConvertUtils {

    public static Integer convertToInteger(String str) {
        Integer value;
        try {
            // A non-numeric value such as "12a" is printed and becomes null, so callers cannot
            // tell it apart from an empty input.
            value = StringUtils.isEmpty(str) ? null : Integer.parseInt(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            value = null;
        }
        return value;
    }

    public static Boolean convertToBoolean(String str) {
        Boolean value;
        try {
            // Boolean.parseBoolean gives true only for "true" in any letter case, so "yes" and "1"
            // give false.
            value = StringUtils.isEmpty(str) ? false : Boolean.parseBoolean(str);
        } catch (Exception e) {
            e.printStackTrace();
            value = false;
        }
        return value;
    }

    /**
     * 把Object 数组转换为 字符串数组
     * 
     * @param s
     * @return
     */
    public static String[] convertionToStringArr(Object[] s) {
        if (s == null) {
            return null;
        }
        String[] value = new String[s.length];
        for (int i = 0; i < s.length; i++) {
            // Each element must be non-null, because toString is called on it.
            value[i] = s[i].toString();
        }
        return value;
    }

    public static Long convertToLong(String str) {
        return StringUtils.isEmpty(str) ? null : Long.parseLong(str);
    }

    public static Byte convertToByte(String str) {
        // Byte.parseByte also rejects values outside -128 to 127, so "200" throws.
        return StringUtils.isEmpty(str) ? null : Byte.parseByte(str);
    }

    public static Double convertToDouble(String str) {
        return StringUtils.isEmpty(str) ? null : Double.parseDouble(str);
    }

    public static Timestamp convertToTimestamp(String str) {
        Timestamp value;
        try {
            // Timestamp.valueOf expects the JDBC timestamp escape format with a time part, so a
            // value without a time part fails and becomes null.
            value = StringUtils.isEmpty(str) ? null : Timestamp.valueOf(str);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }
        return value;
    }

    public static byte[] convertTobyteArr(String str) throws IOException {
        return new Base64().decode(str);
    }

    /**
     * 字符串数组转 Long 数组
     * 
     * @param strs
     * @return
     */
    public static Long[] convertionToLongArr(String[] strs) {
        if (strs == null) {
            return new Long[0];
        }
        Long[] longs = new Long[strs.length];
        if (strs != null) {
            for (int i = 0; i < strs.length; i++) {
                String str = strs[i];
                // One unparseable or null entry throws NumberFormatException, and no array is
                // returned. The Double version behaves the same way.
                longs[i] = Long.valueOf(str);
            }
            return longs;
        } else {
            return longs;
        }
    }

    /**
     * 字符串数组转 Double 数组
     * 
     * @param strs
     * @return
     */
    public static Double[] convertionToDoubleArr(String[] strs) {
        if (strs == null) {
            return new Double[0];
        }
        Double[] doubles = new Double[strs.length];
        if (strs != null) {
            for (int i = 0; i < strs.length; i++) {
                String str = strs[i];
                doubles[i] = Double.valueOf(str);
            }
            return doubles;
        } else {
            return doubles;
        }
    }

    /**
     * 字符串数组转Timestamp 数组
     * 
     * @param strs
     * @param dateString
     * @return
     */
    public static Timestamp[] convertionToTimestampArr(String[] strs, String dateString) {
        if (strs == null) {
            return new Timestamp[0];
        }
        Timestamp[] timestamps = new Timestamp[strs.length];
    	// The pattern comes from the caller, for example "yyyy-MM-dd". An entry that fails to
    	// parse is printed and leaves null in its slot, so the result always keeps the input's
    	// length.
    	SimpleDateFormat dateFormat = new SimpleDateFormat(dateString);
        if (strs != null) {
            for (int i = 0; i < strs.length; i++) {
                String str = strs[i];
				try {
					Date date = dateFormat.parse(str);
	                timestamps[i] = new Timestamp(date.getTime());
				} catch (ParseException e) {
					e.printStackTrace();
				}
            }
            return timestamps;
        } else {
            return timestamps;
        }
    }

}
