package com.elrinix.app.pspmsaoa.leave.common.constants;

/**
 * 请假常量类
 * 
 */
public class LeaveConstants {

	/**
	 * 天数*小时,1天8小时
	 */
	public static final Integer oneDays = 8;
}
