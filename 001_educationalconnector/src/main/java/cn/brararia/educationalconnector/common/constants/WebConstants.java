/*
 * String constants for web code; USER_PICTURE_PATH ends in userId= so the caller appends the
 * user's id.
 */
package cn.brararia.educationalconnector.common.constants;

public class WebConstants {
	public static final String PARAM_FROM_URL = "from_url";

	public static final String USER_OPERATING_RESULT = "user_operating_result";

	public static final String FILE_STORAGE_PATH = "/file-storage";
	public static final String USER_PICTURE_PATH = "/user-picture?userId=";
}
