/*
 * Adds string-to-value and array conversion helpers to the commons-beanutils ConvertUtils it
 * extends. The single-value helpers return null (false for Boolean) when StringUtils.isEmpty
 * accepts the input. They differ on bad input: some catch the parse error and return null or
 * false, while others let it propagate. The array helpers convert element by element into a new
 * array of the same length.
 */
package cn.brararia.educationalconnector.common.utilities;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

public class ConvertUtils extends org.apache.commons.beanutils.ConvertUtils {

    public static Integer convertToInteger(String str) {
        try {
            // A non-numeric or out-of-range string such as "12x" prints a stack trace and yields
            // null instead of throwing.
            return StringUtils.isEmpty(str) ? null : Integer.parseInt(str);
        } catch (final NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Boolean convertToBoolean(String str) {
        try {
            // Boolean.parseBoolean returns true only for "true" in any letter case, so "yes" or
            // "1" give false.
            return StringUtils.isEmpty(str) ? false : Boolean.parseBoolean(str);
        } catch (final Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static Long convertToLong(String str) {
        // Unlike convertToInteger, this helper and the Byte and Double ones do not catch parse
        // errors, so "abc" throws NumberFormatException. Byte also throws for values outside -128
        // to 127, such as "200".
        return StringUtils.isEmpty(str) ? null : Long.parseLong(str);
    }

    public static Byte convertToByte(String str) {
        return StringUtils.isEmpty(str) ? null : Byte.parseByte(str);
    }

    public static Double convertToDouble(String str) {
        return StringUtils.isEmpty(str) ? null : Double.parseDouble(str);
    }

    public static Timestamp convertToTimestamp(String str) {
        try {
            // Timestamp.valueOf expects the yyyy-[m]m-[d]d hh:mm:ss[.f...] form. A string without
            // the time part fails, is printed, and gives null.
            return StringUtils.isEmpty(str) ? null : Timestamp.valueOf(str);
        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] convertTobyteArr(String str) throws IOException {
        // Decodes standard Base64, and malformed input throws IllegalArgumentException.
        // IOException is declared but never thrown by this body.
        return Base64.getDecoder().decode(str);
    }
    /**
     * 将String[]转Long[]
     * @param strs
     * @return
     */
    public static Long[] convertionToLongArr(String [] strs){
    	// Null input gives an empty array here, whereas convertionToIntegerArr and
    	// convertionToStringArr return null for null.
    	if(strs==null){
    		return new Long[0];
    	}
    	Long[] longs=new Long [strs.length];
    	if(strs!=null){
    		for(int i=0;i<strs.length;i++){
    			  String str=strs[i];
    			  // Elements are not trimmed, unlike in convertionToIntegerArr, so " 5" throws
    			  // NumberFormatException and aborts the whole conversion.
    			  longs[i]=Long.valueOf(str);
    		}
    		return longs;
    	}
    	return longs;
    }
    
    /**
     * 将String[]转Double[]
     * @param strs
     * @return
     */
    public static Double[] convertionToDoubleArr(String [] strs){
    	if(strs==null){
    		return new Double[0];
    	}
    	Double[] doubles=new Double [strs.length];
    	if(strs!=null){
    		for(int i=0;i<strs.length;i++){
    			  String str=strs[i];
    			  doubles[i]=Double.valueOf(str);
    		}
    		return doubles;
    	}
    	return doubles;
    }
    
    /**
     * 将String[]转为Integer[]
     * @param s
     * @return
     */
	public static Integer[] convertionToIntegerArr(String[] s) {
		if (s == null) {
			return null;
		} else {
			Integer[] value = new Integer[s.length];
			for (int i = 0; i < s.length; i++) {
				// Each element is trimmed first, so " 7 " becomes 7. A blank or non-numeric
				// element throws NumberFormatException.
				value[i] = Integer.parseInt(s[i].trim());
			}
			return value;
		}
	}

    /**
     * 将Object[]转为String[]
     * @param s
     * @return
     */
    public static String[] convertionToStringArr(Object[] s) {
        if (s == null) {
            return null;
        } else {
            String[] value = new String[s.length];
            for (int i = 0; i < s.length; i++) {
                // Every element must be non-null, because toString is called on each one.
                value[i] = s[i].toString();
            }
            return value;
        }
    }


    /**
     * 将String[]转为Timestamp[]
     * @param strs
     * @param dateString
     * @return
     */
    public static Timestamp[] convertionToTimestampArr(String[] strs, String dateString){
        if(strs==null){
            return new Timestamp[0];
        }
        Timestamp[] timestamps=new Timestamp[strs.length];
        // dateString is a SimpleDateFormat pattern. One formatter is built per call and used only
        // inside that call.
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateString);
        if(strs!=null){
            for(int i=0;i<strs.length;i++){
                String str=strs[i];
                try {
                    Date date = dateFormat.parse(str);
                    timestamps[i]=new Timestamp(date.getTime());
                }catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return timestamps;
        }
        return timestamps;
    }

}
