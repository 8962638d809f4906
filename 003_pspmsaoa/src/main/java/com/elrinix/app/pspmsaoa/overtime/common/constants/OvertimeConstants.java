package com.elrinix.app.pspmsaoa.overtime.common.constants;

/**
 * @description 加班相关常量
 */
public class OvertimeConstants {
	/**
	 * 一天8个小时
	 * 时间换算相关属性
	 */
	public static final Integer oneDayHours = 8;
	/**
	 * 半天4个小时
	 */
	public static final Integer halfDayHours = 4;
}
