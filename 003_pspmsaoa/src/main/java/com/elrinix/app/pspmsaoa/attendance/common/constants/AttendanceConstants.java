package com.elrinix.app.pspmsaoa.attendance.common.constants;

/**
 * 考勤初始化数据常量类
 * 
 */
public class AttendanceConstants {
    
    /** 初始化签到时间 */
    public static final String INITIAL_SIGN_IN_TIME = "08:00";
    
    /** 初始化签退时间*/
    public static final String INITIAL_SIGN_OUT_TIME = "18:00";    
}
