/*
 * Key names for the post-login redirect URL and for the user's operation result.
 */
package com.elrinix.platform.common.constants;

/**
 * Web层的一些常量
 */
public class WebConstants {
    // 页面跳转常量
    public final static String PARAM_FROM_URL = "from_url";//用户的登陆的跳转的url
    public final static String USER_OPERATING_RESULT = "user_operating_result";

}
