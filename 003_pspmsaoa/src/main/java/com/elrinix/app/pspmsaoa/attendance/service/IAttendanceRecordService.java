/*
 * Service contract for AttendanceRecord, extending the generic IBaseService. It covers sign-in and
 * sign-out for the current caller or for a given time and user, and checks of whether today's
 * sign-in or sign-out exists. It also covers paged criteria queries, statistics over a date range,
 * and counts of consecutive normal days.
 */
package com.elrinix.app.pspmsaoa.attendance.service;

import com.elrinix.app.pspmsaoa.attendance.entity.AttendanceRecord;
import com.elrinix.app.pspmsaoa.attendance.vo.AttendanceRecordCriteria;
import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.platform.vo.PageModel;

import java.util.Date;

public interface IAttendanceRecordService extends IBaseService<AttendanceRecord> {

	public void attendanceSignOut(String ipAddresses) throws Exception;

	public PageModel getAttendanceRecordsByCriteria(AttendanceRecordCriteria criteria, PageModel pageModel)
			throws Exception;

	public boolean checkSignInStatus() throws Exception;

	public boolean checkSignOutStatus() throws Exception;

	public void attendanceSignIn(String ip) throws Exception;

	public void attendanceSignIn(Date date, String userName) throws Exception;

	public void attendanceSignOut(Date date, String userName) throws Exception;

	/**
	 * Sign-in and sign-out times are set separately, each as a string. AttendanceRecordServiceImpl
	 * stores them in the system registry and parses them as "HH:mm".
	 */
	public void attendanceSignInTimeSetting(String signInTime) throws Exception;

	public void attendanceSignOutTimeSetting(String signOutTime) throws Exception;

	public void attendanceSignTimeInitial() throws Exception;

	public PageModel getStatisticsForApplyUser(PageModel pageModel, Date startDate, Date endDate, boolean isDepartment);

	public Integer getSuccessSignInCount();

	public Integer getSuccessSignOutCount();

}
