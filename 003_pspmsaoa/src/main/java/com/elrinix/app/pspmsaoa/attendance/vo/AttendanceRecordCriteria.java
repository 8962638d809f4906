/*
 * Filter bean for attendance-record searches. It holds a fuzzy name, an exact username, a single
 * day as yyyy-MM-dd text, and two time limits, one for late sign-in and one for early sign-out.
 * Every field starts as null and is set only through its setter.
 */
package com.elrinix.app.pspmsaoa.attendance.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 考勤记录查询条件（也从请求参数绑定）
 */
public class AttendanceRecordCriteria implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 姓名，模糊查询 */
	private String username;
	/** 用户名，精确查询 */
	private String detailUsername;
	/** 考勤日期 yyyy-MM-dd */
	private String attendanceDate;
	/** 签到晚于此时间 */
	private Date delaySignInTime;
	/** 签退早于此时间 */
	private Date leaveEarlyTime;

	/**
	 * Request binding needs this public no-argument constructor to create an empty criteria before
	 * it sets any field.
	 */
	public AttendanceRecordCriteria() {
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getDetailUsername() {
		return detailUsername;
	}

	public void setDetailUsername(String detailUsername) {
		this.detailUsername = detailUsername;
	}

	public String getAttendanceDate() {
		return attendanceDate;
	}

	public void setAttendanceDate(String attendanceDate) {
		this.attendanceDate = attendanceDate;
	}

	public Date getDelaySignInTime() {
		return delaySignInTime;
	}

	public void setDelaySignInTime(Date delaySignInTime) {
		this.delaySignInTime = delaySignInTime;
	}

	public Date getLeaveEarlyTime() {
		return leaveEarlyTime;
	}

	public void setLeaveEarlyTime(Date leaveEarlyTime) {
		this.leaveEarlyTime = leaveEarlyTime;
	}
}
