/*
 * Declares the remote operations on AttendanceRecord on top of the generic IBaseFacade. These are
 * paged queries by criteria, checks of today's sign-in and sign-out, and sign-in and sign-out
 * either from an address or for a given time and user. It also covers setting and initialising the
 * standard times, and attendance statistics and streak counts.
 */
package com.elrinix.app.pspmsaoa.attendance.facade.remote;

import com.elrinix.app.pspmsaoa.attendance.entity.AttendanceRecord;
import com.elrinix.app.pspmsaoa.attendance.vo.AttendanceRecordCriteria;
import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.platform.vo.PageModel;

import java.util.Date;

public interface IAttendanceRecordFacade extends IBaseFacade<AttendanceRecord> {

	public abstract PageModel getAttendanceRecordsByCriteria(AttendanceRecordCriteria criteria,
			PageModel pageModel) throws Exception;

	public abstract boolean checkSignInStatus() throws Exception;

	public abstract boolean checkSignOutStatus() throws Exception;

	public abstract void attendanceSignIn(String ip) throws Exception;
	/**
	 * Takes an explicit time and user id instead of the caller's address, so records can be
	 * written on another user's behalf.
	 */
	public abstract void attendanceSignIn(Date signInTime,String userId) throws Exception;
	public abstract void attendanceSignOut(Date signOutTime,String userId) throws Exception;
	public abstract void attendanceSignOut(String ipAddresses) throws Exception;

	/**
	 * Takes both standard times in one call, while IAttendanceRecordService sets sign-in and
	 * sign-out times through two separate methods.
	 */
	public abstract void attendanceTimeSetting(String signInTime, String signOutTime) throws Exception;

	public abstract void attendanceSignTimeInitial() throws Exception;

	/**
	 * 获取考勤统计
	 * 
	 */
	public abstract PageModel getStatisticsForApplyUser(PageModel pageModel, Date startDate, Date endDate,boolean isDepartment);

	/**
	 * 正常连续签到天数
	 * 
	 */
	public abstract Integer getSuccessSignInCount();

	/**
	 * 正常连续签退天数
	 * 
	 */
	public abstract Integer getSuccessSignOutCount();

}
