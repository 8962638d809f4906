package com.elrinix.app.pspmsaoa.leave.common.enums;

/**
 * 请假查看类型
 * 
 */
public enum LeaveViewType {
	/**
	 * 所有请假信息
	 */
	ALL,
	/**
	 * 我的请假信息
	 */
	MY,
	/**
	 * 我审批的请假信息
	 */
	APPROVE;
}
