/*
 * Static helpers that turn strings into numbers, booleans, timestamps and byte arrays. A string
 * that StringUtils.isEmpty reports as empty becomes null, or false for booleans. On bad input some
 * helpers print the error and return null or false, while others let the parse exception reach the
 * caller.
 */
package com.elrinix.platform.utilities;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import sun.misc.BASE64Decoder;

public class ConverterUtils {

    /**
     * "12a" prints a stack trace and yields null instead of throwing.
     */
    public static Integer convertToInteger(String string) {
        try {
            return StringUtils.isEmpty(string) ? null : Integer.parseInt(string);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any letter case, so "yes" or "1" give false.
     */
    public static Boolean convertToBoolean(String string) {
        try {
            return StringUtils.isEmpty(string) ? false : Boolean.parseBoolean(string);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Unlike convertToInteger, bad input throws NumberFormatException here, as it does in
     * convertToByte (also for values outside -128..127) and in convertToDouble.
     */
    public static Long convertToLong(String string) {
        return StringUtils.isEmpty(string) ? null : Long.parseLong(string);
    }

    public static Byte convertToByte(String string) {
        return StringUtils.isEmpty(string) ? null : Byte.parseByte(string);
    }

    public static Double convertToDouble(String string) {
        return StringUtils.isEmpty(string) ? null : Double.parseDouble(string);
    }

    /**
     * Timestamp.valueOf needs the JDBC layout of year-month-day and hours:minutes:seconds with an
     * optional fraction; a bare date prints the error and returns null.
     */
    public static Timestamp convertToTimestamp(String string) {
        try {
            return StringUtils.isEmpty(string) ? null : Timestamp.valueOf(string);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64解码
    public static byte[] convertTobyteArr(String string) throws IOException {
        return new BASE64Decoder().decodeBuffer(string);
    }

    /**
     * A null input gives an empty array; an element that is not a long throws
     * NumberFormatException.
     */
    public static Long[] convertionToLongArr(String[] strArr) {
        if (null == strArr) return new Long[0];
        Long[] Arr = new Long[strArr.length];
        if (null != strArr)
            for (int i = 0; i < strArr.length; i++) {
                Arr[i] = Long.valueOf(strArr[i]);
            }
        return Arr;
    }

    public static Double[] convertionToDoubleArr(String[] strArr) {
        if (null == strArr) return new Double[0];
        Double[] arr = new Double[strArr.length];
        if (null != strArr)
            for (int i = 0; i < strArr.length; i++) {
                arr[i] = Double.valueOf(strArr[i]);
            }
        return arr;
    }

    /**
     * Each element is parsed with the given SimpleDateFormat pattern. An element that fails is
     * printed and left null at its index, so the result keeps the input's length.
     */
    public static Timestamp[] convertionToTimestampArr(String[] strArr, String dateFormat) {
        if (null == strArr) return new Timestamp[0];
        Timestamp[] arr = new Timestamp[strArr.length];
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        if (null != strArr)
            for (int i = 0; i < strArr.length; i++) {
                String str = strArr[i];
                try {
                    Date date = format.parse(str);
                    arr[i] = new Timestamp(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        return arr;
    }

}
