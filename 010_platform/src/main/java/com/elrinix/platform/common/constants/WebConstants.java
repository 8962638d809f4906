/*
 * Names for page-level parameters and flags. Most values repeat their constant name, while
 * PARAM_FROM_URL and USER_OPERATING_RESULT are lower case.
 */
package com.elrinix.platform.common.constants;

/**
 * 页面常量
 *
 */
public class WebConstants {

	public static final String PARAM_FROM_URL = "from_url";
	public static final String USER_OPERATING_RESULT = "user_operating_result";
	public static final String HAS_WRITE_ACTION = "HAS_WRITE_ACTION"; // 当前用户是否拥有此资源的写权限
	public static final String IS_ADMINISTRATOR = "IS_ADMINISTRATOR";// 是否为此资源的管理员
	public static final String APP_URL_ID_MAPPING = "APP_URL_ID_MAPPING";// 应用URL与ID的映射
}
