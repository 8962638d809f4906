/*
 * Long application ids for the platform and its subsystems, held as boxed constants, so compare
 * them with equals rather than ==.
 */
package com.elrinix.platform.common.constants;

public class AppIdConstants {

    /**
     * 平台
     */
    public static final Long PLATFORM = Long.valueOf(0L);

    /**
     * 人员管理名称
     */
    public static final Long USER_MANAGE = Long.valueOf(1L);

    /**
     * 教育教学信息管理
     */
    public static final Long ELEARNING = Long.valueOf(1800L);

    /**
     * 在线学习-学习小组
     */
    public static final Long ELEARNING_GROUP = Long.valueOf(11800L);

    /**
     * schoolinfo数据APP ID(主要用于删除缓存key, 无物理表)
     */
    public static final Long DATA_CENTER_STUB = Long.valueOf(1700L);

    /**
     * Separate from DATA_CENTER_STUB (1700); the two ids differ by 10000, as ELEARNING (1800) and
     * ELEARNING_GROUP (11800) also do.
     */
    public static final Long DATA_CENTER = Long.valueOf(11700L);

    /**
     * 评课与课堂反思
     */
    public static final Long COMMENT_LESSON = Long.valueOf(1803L);

}
