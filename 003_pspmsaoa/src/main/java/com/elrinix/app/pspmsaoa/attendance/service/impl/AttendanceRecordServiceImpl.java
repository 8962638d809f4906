/*
 * Keeps one AttendanceRecord per user per day, keyed by the date as "yyyy-MM-dd" plus the
 * username. Sign-ins are judged late and sign-outs early against "HH:mm" times held in the system
 * registry. Sign-in builds and saves a new record, while sign-out loads that day's record and
 * updates it, so a sign-out expects a sign-in on the same day. Each operation has one variant for
 * the logged-in user at the current time and one for a given time and user, which stores a fixed
 * card-swipe label in place of an address. Listings, statistics and streak counts read records
 * through the two DAOs; the bean is stateless and every method runs in a required container
 * transaction.
 */
package com.elrinix.app.pspmsaoa.attendance.service.impl;

import com.elrinix.app.pspmsaoa.attendance.common.constants.AttendanceConstants;
import com.elrinix.app.pspmsaoa.attendance.common.enums.SignInStatus;
import com.elrinix.app.pspmsaoa.attendance.common.enums.SignOutStatus;
import com.elrinix.app.pspmsaoa.attendance.dao.IAttendanceRecordDao;
import com.elrinix.app.pspmsaoa.attendance.entity.AttendanceRecord;
import com.elrinix.app.pspmsaoa.attendance.entity.AttendanceRecordId;
import com.elrinix.app.pspmsaoa.attendance.service.IAttendanceRecordService;
import com.elrinix.app.pspmsaoa.attendance.vo.AttendanceRecordCriteria;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.platform.common.enums.SysRegistryKeys;
import com.elrinix.platform.common.enums.SysRegistryType;
import com.elrinix.platform.entity.SysRegistry;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.vo.PageModel;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.Date;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "attendanceRecordService")
public class AttendanceRecordServiceImpl extends BaseServiceImpl<AttendanceRecord> implements IAttendanceRecordService {

	private static Logger logger = LogManager.getLogger(AttendanceRecordServiceImpl.class);
	

	/**
	 * Passed to commonDao on every get and delete so the generic DAO knows which entity type to
	 * load.
	 */
	protected static final Class<AttendanceRecord> entityClass = AttendanceRecord.class;


	/**
	 * Generic DAO used for all loads, saves, updates and deletes by composite key.
	 */
	@EJB
	private ICommonDao commonDao;


	/**
	 * Attendance-specific DAO, used only for criteria listings and statistics.
	 */
	@EJB
	private IAttendanceRecordDao attendanceRecordDao;
	
	@Override
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass, objkey);
		
	}

	@Override
	public AttendanceRecord get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass,primaryKey);
	}


	/**
	 * Relies on today's record for the current user already existing, as created by
	 * attendanceSignIn; the loaded record is used without a null check.
	 */
	@Override
	public void attendanceSignOut(String ipAddresses) throws Exception {

		AttendanceRecordId attendanceRecordId = new AttendanceRecordId();
		attendanceRecordId.setRecordDate(DateUtils.getCurrentDateString("yyyy-MM-dd"));
		attendanceRecordId.setUsername(PlatformUtil.getCurrentUsername());
		AttendanceRecord attendanceRecord = new AttendanceRecord();
		attendanceRecord = commonDao.get(entityClass,attendanceRecordId);
		attendanceRecord.setSignOutTime(DateUtils.getCurrentTimestamp());
		// Early when the sign-out falls before the configured time on the same day. With "18:00"
		// configured, a sign-out at 17:45 is EARLY, and one at exactly 18:00 is not before it, so
		// it is NORMAL.
		if (_ForCompareIsEarlyLeave(DateUtils.getCurrentTimestamp())) {
			attendanceRecord.setSignOutStatus(SignOutStatus.EARLY.getCode());
		} else {
			attendanceRecord.setSignOutStatus(SignOutStatus.NORMAL.getCode());
		}
		attendanceRecord.setSignOutIp(ipAddresses);
		commonDao.update(attendanceRecord);
	}
	
	@Override
	public void attendanceSignOut(Date date, String userId) throws Exception {

		AttendanceRecordId attendanceRecordId = new AttendanceRecordId();
		// The given moment is reduced to its day for the key, but the full time is kept below for
		// the stored sign-out time and the early-leave test.
		attendanceRecordId.setRecordDate(DateUtils.getDateString(date, "yyyy-MM-dd"));
		attendanceRecordId.setUsername(userId);
		AttendanceRecord attendanceRecord = new AttendanceRecord();
		attendanceRecord = commonDao.get(entityClass,attendanceRecordId);
		/* 当天没有该用户的考勤记录时不做处理 */
		if(attendanceRecord!=null){
			attendanceRecord.setSignOutTime(new Timestamp(date.getTime()));
			if (_ForCompareIsEarlyLeave(new Timestamp(date.getTime()))) {
				attendanceRecord.setSignOutStatus(SignOutStatus.EARLY.getCode());
			} else {
				attendanceRecord.setSignOutStatus(SignOutStatus.NORMAL.getCode());
			}
			// The address field carries a fixed source label, marking the sign-out as coming from
			// a card swipe.
			attendanceRecord.setSignOutIp("来源：刷卡");
			commonDao.update(attendanceRecord);
		}
	}

	@Override
	public PageModel getAttendanceRecordsByCriteria(AttendanceRecordCriteria criteria, PageModel pageModel) throws Exception {
		// Any failure yields an empty page with total 0 and is only logged, so callers get an
		// empty result rather than the declared exception.
		try {
			pageModel.setPageData(attendanceRecordDao.getAttendanceRecordsByCriteria(criteria, pageModel.getOffset(), pageModel.getPageSize()));
			pageModel.setTotalRecord(attendanceRecordDao.getAttendanceRecordCountByCriteria(criteria));
		} catch (Exception e) {
			pageModel.setPageData(Collections.emptyList());
			pageModel.setTotalRecord(0);
			logger.error(e.getMessage(),e);
		}
		return pageModel;
	}

	@Override
	public void attendanceSignIn(String ip) throws Exception {

		// Always builds a fresh record for today and calls save, never update, so an existing
		// record for the same day is not merged.
		AttendanceRecordId attendanceRecordId = _ForGetattendanceRecordId();
		AttendanceRecord attendanceRecord = new AttendanceRecord();
		attendanceRecord.setId(attendanceRecordId);
		attendanceRecord.setSignInIp(ip);
		Timestamp signInTime = DateUtils.getCurrentTimestamp();
		attendanceRecord.setSignInTime(signInTime);
		// Late only when strictly after the configured time. With "09:00" configured, a sign-in at
		// 09:00:30 is LATE, and one at 09:00:00 is NORMAL.
		if (_ForCompareIsLate(signInTime)) {
			attendanceRecord.setSignInStatus(SignInStatus.LATE.getCode());
		} else {
			attendanceRecord.setSignInStatus(SignInStatus.NORMAL.getCode());
		}
		commonDao.save(attendanceRecord);		
	}
	
	@Override
	public void attendanceSignIn(Date date, String userId) throws Exception {

		// The key uses the given date's day and the supplied user id as the username, matching the
		// key built by the card-swipe sign-out.
		AttendanceRecordId attendanceRecordId = _ForGetattendanceRecordId(date,userId);
		AttendanceRecord attendanceRecord = new AttendanceRecord();
		attendanceRecord.setSignInIp("来源：刷卡");
		attendanceRecord.setId(attendanceRecordId);
		Timestamp signInTime = new Timestamp(date.getTime());
		attendanceRecord.setSignInTime(signInTime);
		if (_ForCompareIsLate(signInTime)) {
			attendanceRecord.setSignInStatus(SignInStatus.LATE.getCode());
		} else {
			attendanceRecord.setSignInStatus(SignInStatus.NORMAL.getCode());
		}
		commonDao.save(attendanceRecord);		
	}

	/**
	 * 内部方法，比较签到时间是否是迟到
	 */
	private boolean _ForCompareIsLate(Timestamp signInTime) throws Exception {
		SysRegistry registry = null;
		// The standard sign-in time is read from the registry on every call, so a new setting
		// takes effect at once.
		registry = EjbInvoke.getSysRegistryFacade().get(SysRegistryKeys.SIGN_IN_TIME.getKey());
		// With no configured time, nothing counts as late.
		if (registry == null) {
			return false;
		}
		// Joins the sign-in's own day with the configured time of day, such as "09:00", so the
		// comparison stays within the same day.
		String normalSignInTimeStr = new StringBuilder(DateUtils.getDateString(signInTime, "yyyy-MM-dd")).append(" ").append(registry.getValue()).toString();
		Date normalSignInTimeDateTime = DateUtils.getDateFromString(normalSignInTimeStr, "yyyy-MM-dd HH:mm");
		// A configured value that does not parse as "HH:mm" also counts as not late.
		if (normalSignInTimeDateTime == null){
			return false;
		} 
		if (signInTime.after(normalSignInTimeDateTime)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 内部方法，比较签退时间是否是早退
	 */
	private boolean _ForCompareIsEarlyLeave(Timestamp signOutTime) throws Exception {
		SysRegistry registry = null;
		registry = EjbInvoke.getSysRegistryFacade().get(SysRegistryKeys.SIGN_OUT_TIME.getKey());
		// Mirrors the late check: a missing or unparseable sign-out time means nothing counts as
		// early.
		if (registry != null) {
			String normalSignOutTimeStr = new StringBuilder(DateUtils.getDateString(signOutTime, "yyyy-MM-dd")).append(" ").append(registry.getValue()).toString();
			Date normalSignOutTimeDateTime = DateUtils.getDateFromString(normalSignOutTimeStr, "yyyy-MM-dd HH:mm");
			if (normalSignOutTimeDateTime == null){
				return false;
			}
			// Strictly before the configured moment counts as early; equal counts as normal.
			if (signOutTime.before(normalSignOutTimeDateTime))
				return true;
			else
				return false;
		}
		return false;
	}

	@Override
	public boolean checkSignOutStatus() throws Exception {
		AttendanceRecord attendanceRecord = null;
		// A failed lookup is logged and treated as no record, so the check answers false instead
		// of throwing.
		try {
			attendanceRecord = commonDao.get(entityClass, _ForGetattendanceRecordId());
		} catch (Exception e) {
			logger.error(e);
		}
		// Signed out only when today's record exists and its sign-out time is set.
		if (attendanceRecord != null && attendanceRecord.getSignOutTime() != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 内部方法，获取当前人的attendanceRecordId
	 */
	private AttendanceRecordId _ForGetattendanceRecordId() {
		AttendanceRecordId attendanceRecordId = new AttendanceRecordId();
		// Every lookup for the current user uses this key shape, so the date format must match the
		// one used when records are saved.
		attendanceRecordId.setRecordDate(DateUtils.getCurrentDateString("yyyy-MM-dd"));
		attendanceRecordId.setUsername(PlatformUtil.getCurrentUsername());
		return attendanceRecordId;
	}
	
	/**
	 * 内部方法，获取指定人的attendanceRecordId
	 */
	private AttendanceRecordId _ForGetattendanceRecordId(Date date,String userId) {
		AttendanceRecordId attendanceRecordId = new AttendanceRecordId();
		// Same key shape as the current-user variant, but for any day and user.
		attendanceRecordId.setRecordDate(DateUtils.getDateString(date, "yyyy-MM-dd"));
		attendanceRecordId.setUsername(userId);
		return attendanceRecordId;
	}

	@Override
	public boolean checkSignInStatus() throws Exception {
		AttendanceRecord attendanceRecord = null;
		try {
			// Lookup errors are logged and treated as not signed in.
			attendanceRecord = commonDao.get(entityClass,_ForGetattendanceRecordId());
		} catch (Exception e) {
			logger.error(e);
		}
		// Signed in only when today's record exists and has a sign-in time.
		if (attendanceRecord != null && attendanceRecord.getSignInTime() != null) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void attendanceSignInTimeSetting(String signInTime) throws Exception {
		SysRegistry registry = null;
		// Loads the registry entry, or builds it with its key, type and name if absent. The same
		// update call is then made for a new or a loaded entry.
		registry = EjbInvoke.getSysRegistryFacade().get(SysRegistryKeys.SIGN_IN_TIME.getKey());
		if (registry == null) {
			registry = new SysRegistry();
			registry.setKey(SysRegistryKeys.SIGN_IN_TIME.getKey());
			registry.setValue(signInTime);
			registry.setType(SysRegistryType.ATTENDANCE_SET);
			registry.setName(SysRegistryType.ATTENDANCE_SET.getDescription());
		}
		// The value must be "HH:mm", since the late check parses it with the pattern "yyyy-MM-dd
		// HH:mm".
		registry.setValue(signInTime);
		EjbInvoke.getSysRegistryFacade().update(registry);

	}

	@Override
	public void attendanceSignOutTimeSetting(String signOutTime) throws Exception {
		SysRegistry registry = null;
		registry = EjbInvoke.getSysRegistryFacade().get(SysRegistryKeys.SIGN_OUT_TIME.getKey());
		if (registry == null) {
			registry = new SysRegistry();
			registry.setKey(SysRegistryKeys.SIGN_OUT_TIME.getKey());
			registry.setValue(signOutTime);
			registry.setType(SysRegistryType.ATTENDANCE_SET);
			registry.setName(SysRegistryType.ATTENDANCE_SET.name());
		}
		// Same rule as the sign-in setting: the value must be "HH:mm" for the early-leave check to
		// parse it.
		registry.setValue(signOutTime);
		EjbInvoke.getSysRegistryFacade().update(registry);

	}

	/**
	 * 获取考勤统计
	 */
	@Override
	public PageModel getStatisticsForApplyUser(PageModel pageModel, Date startDate, Date endDate, boolean isDepartment) {

		// Unlike the record listing, failures here are logged and rethrown as
		// IllegalStateException. The total comes from getTotalStatisticsUserCount, which takes
		// neither the date range nor the department flag.
		try {
			pageModel.setPageData(attendanceRecordDao.toStatisticsAttendance(startDate, endDate, pageModel.getOffset(), pageModel.getPageSize(),isDepartment));
			pageModel.setTotalRecord(attendanceRecordDao.getTotalStatisticsUserCount());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new IllegalStateException(e.getMessage(), e);
		}
		return pageModel;
	}

	/**
	 * 正常连续签到天数
	 */
	@Override
	public Integer getSuccessSignInCount() {
		// Counts consecutive NORMAL sign-ins for the current user, walking back from today; any
		// exception gives 0.
		try {
			Integer totalCount = 0;
			Date currentDate = DateUtils.getCurrentDate();
			boolean isStop = false;
			String tempStr = DateUtils.getCurrentDateString("yyyy-MM-dd");
			AttendanceRecordId attendanceRecordId = _ForGetattendanceRecordId();
			AttendanceRecord attendanceRecord = commonDao.get(entityClass, attendanceRecordId);

			// A record for today counts 1 if NORMAL and returns 0 at once otherwise. No record yet
			// today leaves the streak open.
			if(attendanceRecord!=null){
				if(SignInStatus.NORMAL.getCode().equals(attendanceRecord.getSignInStatus())){
					totalCount++;
				}else{
					return 0;
				}
			}
			
			// Steps back one day per pass, reusing the key with only its date changed.
			do {
				currentDate = DateUtils.nDaysAfterOneDate(currentDate, -1);
				tempStr = DateUtils.getDateString(currentDate, "yyyy-MM-dd");
				attendanceRecordId.setRecordDate(tempStr);
				attendanceRecord = (AttendanceRecord) commonDao.get(entityClass, attendanceRecordId);

				// A non-normal day ends the loop without counting, and a day with no record breaks
				// out. For example, today and yesterday NORMAL and the day before LATE gives 2. No
				// record today, yesterday NORMAL and the day before missing gives 1.
				if (attendanceRecord != null) {
					if(SignInStatus.NORMAL.getCode().equals(attendanceRecord.getSignInStatus())){
						totalCount++;
					}else{
						isStop = true;
					}
				} else {
					isStop = false;
					break;
				}

			} while (!isStop);

			return totalCount;

		} catch (Exception e) {
			return 0;
		}

	}

	/**
	 * 正常连续签退天数
	 */
	@Override
	public Integer getSuccessSignOutCount() {
		try {
			Integer totalCount = 0;
			Date currentDate = DateUtils.getCurrentDate();
			boolean isStop = false;
			String tempStr = DateUtils.getCurrentDateString("yyyy-MM-dd");
			AttendanceRecordId attendanceRecordId = _ForGetattendanceRecordId();
			AttendanceRecord attendanceRecord = commonDao.get(entityClass, attendanceRecordId);
			
			// Today counts only after a normal sign-out, and any other sign-out today ends the
			// streak at 0. Not having signed out yet today does not end the streak.
			if(attendanceRecord!=null&&attendanceRecord.getSignOutTime()!=null
					&&SignOutStatus.NORMAL.getCode().equals(attendanceRecord.getSignOutStatus())){
				totalCount++;
			}else if(attendanceRecord!=null&&attendanceRecord.getSignOutTime()!=null){
				return 0;
			}
			
			// Earlier days count only while their sign-out status is NORMAL. A day with a record
			// but no sign-out status also ends the streak, and a missing day breaks out. For
			// example, signed in but not out today, yesterday NORMAL and the day before EARLY
			// gives 1.
			do {
				currentDate = DateUtils.nDaysAfterOneDate(currentDate, -1);
				tempStr = DateUtils.getDateString(currentDate, "yyyy-MM-dd");
				attendanceRecordId.setRecordDate(tempStr);
				attendanceRecord = (AttendanceRecord) commonDao.get(entityClass, attendanceRecordId);
				if (attendanceRecord != null) {
					if(SignOutStatus.NORMAL.getCode().equals(attendanceRecord.getSignOutStatus())){
						totalCount++;
					}else{
						isStop = true;
					}
				} else {
					isStop = false;
					break;
				}
			} while (!isStop);

			return totalCount;

		} catch (Exception e) {
			return 0;
		}
	}

	@Override
	public void attendanceSignTimeInitial() throws Exception {
		SysRegistry registry = null;
		// Only the sign-in entry is checked. When it is absent, both default times are written
		// through the setting methods; when it exists, nothing is written, even if the sign-out
		// entry is missing.
		registry = EjbInvoke.getSysRegistryFacade().get(SysRegistryKeys.SIGN_IN_TIME.getKey());
		if (registry == null) {
			this.attendanceSignInTimeSetting(AttendanceConstants.INITIAL_SIGN_IN_TIME);
			this.attendanceSignOutTimeSetting(AttendanceConstants.INITIAL_SIGN_OUT_TIME);
		}
	}
}
