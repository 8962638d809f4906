/*
 * Context paths, page URLs and fixed values for the platform and its modules.
 */
package com.elrinix.platform.common.constants;

/**
 * 系统常量
 *
 */
public class SystemConstants {

	public static final String DEFAULT_PASSWORD = "CHANGE_ME";
	public static final String SSO_PATH = "/sso";// 单点登录
	public static final String PLATFORM_PATH = "/oa";// 平台
	/**
	 * Ends with username= so the caller appends the user name as the query value.
	 */
	public static final String USER_PICTURE_URL = "/userPicture?username=";
	/**
	 * Derived from PLATFORM_PATH, giving /oa/init/unregistered. INIT_URL and PERMISSION_DENIED_URL
	 * spell out /oa themselves, so changing PLATFORM_PATH moves only this URL.
	 */
	public static final String UNREGISTER_URL = PLATFORM_PATH + "/init/unregistered";// 未注册
	public static final String INIT_URL = "/oa/init";// 用户未初始化进行初始化访问的页面
	public static final String FILE_STORAGE_PATH = "/file-storage";// 附件存储系统
	public static final String DATA_CENTER_STUB_PATH = "/data-center-stub";// 数据统计根节点
	public static final String ELEARNING_GROUP_PATH = "/elearning-group";// 分组上下文路径
	public static final String ELEARNING = "/elearning";// elearning 根节点
	public static final String SUBJECT_RESEARCH = "/subject-research";// 在线学习-课题研究
	public static final String COMMENT_LESSON = "/comment-lesson";// 在线学习-评课
	public static final String SENTENSE_LIBRARY = "/misc-esl"; // 每日一句
	public static final String QUESTIONNAIRE = "/misc-qs"; // 问卷调查系统地址
	// 平台权限错误页面
	public static final String PERMISSION_DENIED_URL = "/oa/permission-denied";
	public static final Long ORG_START_ID = 100L; // 系统组织ID 起始值
	public static final String ERROR_MSG="ERROR_MSG";
}
