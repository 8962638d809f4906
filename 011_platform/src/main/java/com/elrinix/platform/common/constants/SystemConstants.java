/*
 * Fixed paths, a default password and a starting organization id, used across the platform's login
 * and subsystem calls.
 */
package com.elrinix.platform.common.constants;

/**
 * @desc 系统常量信息
 */
public class SystemConstants {

    public final static String DEFAULT_PASSWORD = "elrinix";

    public final static String SSO_PATH = "/sso";//单点登录接口登录
    public final static String PLATFORM_PATH = "/oa";//平台首页地址

    /**
     * The value ends with the username query parameter, so the user name is appended directly, as
     * in /userPicture?username=u01.
     */
    public final static String USER_PICTURE_URL = "/userPicture?username=";//获取用户头像地址
    public final static String UNREGISTER_URL= "/oa/init/unregistered";//获取单点登出地址
    public final static String INIT_URL = "/oa/init";//登陆时子系统密码一致性处理
    public final static String FILE_STORAGE_PATH="/file-storage";//文件存储
    public final static String DATA_CENTER_STUB_PATH="/data-center-stub";//数据中心存根，获取数据模型用
    public final static String ELEARNING_GROUP_PATH = "/elearning-group";
    public final static String ELEARNING = "/elearning";
    /**
     * 初始化组织机构id起始值
     */
    public final static Long ORG_START_ID = 100L;


    /**
     * The key under which an error message is stored, not the message itself.
     */
    public final static String ERROR_MSG = "ERROR_MSG";

}
