/*
 * Numeric application IDs, grouped by the section comments into base, daily and extension modules.
 * They are boxed Long values, so compare them with equals: == is only reliable between -128 and
 * 127, as for PLATFORM and USER_MANAGE.
 */
package com.elrinix.platform.common.constants;

/**
 * 应用ID常量
 *
 */
public class AppIdConstants {
	public static final Long PLATFORM = 0L;// 平台管理
	public static final Long USER_MANAGE = 1L;// 用户管理
	// 基础
	public static final Long ELEARNING = 1800L;// 在线学习
	public static final Long ELEARNING_MANAGE = 1801L;// 在线学习管理
	/**
	 * Equals ELEARNING plus 10000, the same offset DATA_CENTER has over DATA_CENTER_STUB.
	 */
	public static final Long ELEARNING_GROUP = 11800L;// 在线学习之在线分组
	public static final Long DATA_CENTER_STUB = 1700L;// 数据统计根节点
	public static final Long DATA_CENTER = 11700L;// 数据中心
	public static final Long COMMENT_LESSON = 1803L;// 评教（课程评估）
	// 日常
    public static final Long OA_INDEX = 1200L;
	public static final Long ATTENDANCE = 1223L;
	public static final Long LEAVE = 1210L;
	public static final Long SCHEDULE = 1215L;
	public static final Long LABORAGE = 1219L;
	public static final Long UERCAR = 1211L;
	public static final Long MEAL = 1212L;
	public static final Long BUY = 1213L;
	public static final Long REPAIR = 1214L;
	public static final Long DISK = 1220L;
	public static final Long PRINT = 1221L;
	public static final Long MESSAGE = 1222L;
	public static final Long OVERTIME = 1224L;
	public static final Long SMS=1225L;
	public static final Long CARD=1226L;
	// 扩展
	public static final Long SENTENSE_LIBRARY = 1512L;
	public static final Long RE = 900L;
	public static final Long QS = 1511L; // 问卷调查
	public static final Long HW = 1802L; // 网络作业
	public static final Long EXAM = 301L; // 考试
}
