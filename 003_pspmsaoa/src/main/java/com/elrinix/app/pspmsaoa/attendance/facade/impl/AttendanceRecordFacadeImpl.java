/*
 * Serves as a stateless session bean that exposes attendance operations through both the remote
 * and the local interface and hands each call to the injected attendance record service. It holds
 * no state of its own. Apart from attendanceTimeSetting, each method passes its arguments straight
 * through and returns the service's result.
 */
package com.elrinix.app.pspmsaoa.attendance.facade.impl;

import com.elrinix.app.pspmsaoa.attendance.entity.AttendanceRecord;
import com.elrinix.app.pspmsaoa.attendance.facade.local.IAttendanceRecordLocalFacade;
import com.elrinix.app.pspmsaoa.attendance.facade.remote.IAttendanceRecordFacade;
import com.elrinix.app.pspmsaoa.attendance.service.IAttendanceRecordService;
import com.elrinix.app.pspmsaoa.attendance.vo.AttendanceRecordCriteria;
import com.elrinix.platform.vo.PageModel;

import java.util.Date;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IAttendanceRecordFacade.class)
@Local(IAttendanceRecordLocalFacade.class)
public class AttendanceRecordFacadeImpl implements IAttendanceRecordFacade, IAttendanceRecordLocalFacade {

	/**
	 * The container injects the service, and it is the only field, so calls on any pooled instance
	 * behave the same.
	 */
	@EJB
	private IAttendanceRecordService attendanceRecordService;

	@Override
	public AttendanceRecord add(AttendanceRecord obj) throws Exception {
		return attendanceRecordService.add(obj);
	}

	@Override
	public AttendanceRecord update(AttendanceRecord obj) throws Exception {
		return attendanceRecordService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		attendanceRecordService.delete(objkey);
	}

	@Override
	public AttendanceRecord get(Object primaryKey) throws Exception {
		return attendanceRecordService.get(primaryKey);
	}

	@Override
	public PageModel getAttendanceRecordsByCriteria(AttendanceRecordCriteria criteria, PageModel pageModel)
			throws Exception {
		return attendanceRecordService.getAttendanceRecordsByCriteria(criteria, pageModel);
	}

	@Override
	public boolean checkSignInStatus() throws Exception {
		return attendanceRecordService.checkSignInStatus();
	}

	@Override
	public boolean checkSignOutStatus() throws Exception {
		return attendanceRecordService.checkSignOutStatus();
	}

	/**
	 * This overload identifies the sign-in only by the caller's IP. The overload further down
	 * takes an explicit date and user id instead.
	 */
	@Override
	public void attendanceSignIn(String ip) throws Exception {
		attendanceRecordService.attendanceSignIn(ip);
	}

	@Override
	public void attendanceSignOut(String ip) throws Exception {
		attendanceRecordService.attendanceSignOut(ip);
	}

	/**
	 * Applies the sign-in time before the sign-out time through two separate service calls; if the
	 * first throws, the sign-out time is never set.
	 */
	@Override
	public void attendanceTimeSetting(String signInTime, String signOutTime) throws Exception {
		attendanceRecordService.attendanceSignInTimeSetting(signInTime);
		attendanceRecordService.attendanceSignOutTimeSetting(signOutTime);
	}

	@Override
	public void attendanceSignTimeInitial() throws Exception {
		attendanceRecordService.attendanceSignTimeInitial();
	}

	/**
	 * The isAll flag and the date range go to the service unchanged, and the returned page model
	 * comes from the service.
	 */
	@Override
	public PageModel getStatisticsForApplyUser(PageModel pageModel, Date beginDate, Date endDate, boolean isAll) {
		return attendanceRecordService.getStatisticsForApplyUser(pageModel, beginDate, endDate, isAll);
	}

	@Override
	public Integer getSuccessSignInCount() {
		return attendanceRecordService.getSuccessSignInCount();
	}

	@Override
	public Integer getSuccessSignOutCount() {
		return attendanceRecordService.getSuccessSignOutCount();
	}

	@Override
	public void attendanceSignIn(Date date, String userId) throws Exception {
		attendanceRecordService.attendanceSignIn(date, userId);
	}

	@Override
	public void attendanceSignOut(Date date, String userId) throws Exception {
		attendanceRecordService.attendanceSignOut(date, userId);
		
	}

}
