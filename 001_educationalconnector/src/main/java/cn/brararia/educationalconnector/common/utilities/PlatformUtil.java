/*
 * Reads the CAS-authenticated user name from the assertion held for the current thread.
 * Permissions are handled as bit masks: each function number is a bit position in a module's
 * integer value, and the two permission methods build and test those masks.
 */
package cn.brararia.educationalconnector.common.utilities;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.jasig.cas.client.util.AssertionHolder;
import org.jasig.cas.client.validation.Assertion;

public class PlatformUtil {
	
	private static Logger logger = LogManager.getLogger(PlatformUtil.class);

	public static String getCurrentUsername(){
		try {
			Assertion assertion = AssertionHolder.getAssertion();
			if(assertion == null || assertion.getPrincipal() == null){
				// Returns an empty string rather than null, both when nobody is logged in and when
				// an exception is caught.
				return "";
			}
			return assertion.getPrincipal().getName();
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			return "";
		}
	}
	
	public static Integer getPermissionValue(Integer[] values){
		if(values != null){
			Integer result = 0;
			for (Integer val : values) {
				if(val != null && val >= 0){
					// For example, values {0, 2} give 1|4 = 5; null and negative entries are
					// skipped. Java masks the shift count to five bits, so a value of 32 sets bit
					// 0.
					Integer i = 1 << val;
					result = result == 0?i:result|i;
				}
			}
			return result;
		}
		return 0;
	}
	
	public static boolean hasPermissionByFunctionValue(Integer modValue,Integer functionValue){
		if(modValue == null || functionValue == null || modValue < 0 || functionValue < 0){
			return false;
		}
		// Tests the bit for functionValue; e.g. modValue 5 with function 2 gives 5 & 4 = 4, so
		// true.
		if((modValue & (1 << functionValue)) > 0){
			return true;
		}
		return false;
	}
}
