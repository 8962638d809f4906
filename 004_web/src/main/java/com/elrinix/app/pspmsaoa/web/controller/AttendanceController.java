/*
 * Serves the attendance pages: the record listing and per-user detail, Excel exports, per-user
 * statistics, sign-in and sign-out, and the sign-in/out time settings. Each handler reads criteria
 * or parameters, calls the attendance record facade or the system registry facade, and either puts
 * results in request attributes for the named view or returns a JsonResult string for the AJAX
 * endpoints. The sign-in time kept in the registry is shared by the settings page and the
 * late-arrival filter on the listing. The statistics handlers take their date range from two
 * helpers that fall back to defaults.
 */
package com.elrinix.app.pspmsaoa.web.controller;

import com.elrinix.app.pspmsaoa.attendance.vo.AttendanceRecordCriteria;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.platform.common.enums.SysRegistryKeys;
import com.elrinix.platform.entity.SysRegistry;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.JsonResult;
import com.elrinix.platform.vo.PageModel;

import java.util.Calendar;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/attendance")
public class AttendanceController extends BaseController
{
	private static Logger logger = LogManager.getLogger(AttendanceController.class);

	@RequestMapping
	public String index(AttendanceRecordCriteria criteria, PageModel pageModel, HttpServletRequest request)
	{
		// The hour and minute of lateness come as raw request parameters, not bound to the
		// criteria, and are echoed back to the view below.
		String delayTimeHour = request.getParameter("delayTimeHour");
		String delayTimeMin = request.getParameter("delayTimeMin");

		// With no date given, the listing defaults to today in yyyy-MM-dd form; the delay
		// calculation below builds its threshold on this date.
		if (StringUtils.isEmpty(criteria.getAttendanceDate()))
		{
			criteria.setAttendanceDate(DateUtils.getCurrentDateString("yyyy-MM-dd"));
		}
		// The delay threshold is computed when either part is present; the missing part counts as
		// zero.
		if (!StringUtils.isEmpty(delayTimeHour) || !StringUtils.isEmpty(delayTimeMin))
		{
			criteria.setDelaySignInTime(_ForGetDelaySignInTimeFromHourAndMin(delayTimeHour, delayTimeMin, criteria.getAttendanceDate()));
		}

		try
		{
			// If the facade call throws, the exception is only printed and the originally bound
			// pageModel is the one passed to the view.
			pageModel = OAEjbInvoke.getAttendanceRecordFacade().getAttendanceRecordsByCriteria(criteria, pageModel);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		request.setAttribute("pageModel", pageModel);
		request.setAttribute("AttendanceRecordCriteria", criteria);
		request.setAttribute("delayTimeMin", delayTimeMin);
		request.setAttribute("delayTimeHour", delayTimeHour);
		return "attendance/index";
	}

	/**
	 * 根据小时和分钟 获取迟到的时间
	 * 
	 * @param hourStr
	 * @param minStr
	 * @param attendanceDateStr
	 * @return
	 */
	private Date _ForGetDelaySignInTimeFromHourAndMin(String hourStr, String minStr, String attendanceDateStr)
	{
		// Stays at the current moment when no sign-in time is configured or the registry lookup
		// throws.
		Date normalSignInTimeDateTime = new Date();
		SysRegistry registry = null;
		try
		{
			registry = EjbInvoke.getSysRegistryFacade().get(SysRegistryKeys.SIGN_IN_TIME.getKey());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		if (registry != null)
		{
			// The registry value is appended after the date and parsed as yyyy-MM-dd HH:mm, so it
			// has to be an HH:mm time.
			String normalSignInTimeStr = attendanceDateStr + " " + registry.getValue();
			normalSignInTimeDateTime = DateUtils.getDateFromString(normalSignInTimeStr, "yyyy-MM-dd HH:mm");
		}

		int hour = 0, min = 0;
		if (!StringUtils.isEmpty(hourStr))
		{
			hour = ConverterUtils.convertToInteger(hourStr);
		}
		if (!StringUtils.isEmpty(minStr))
		{
			min = ConverterUtils.convertToInteger(minStr);
		}
		// Example: a configured sign-in of 09:00 with hour 1 and min 30 gives 3600 + 1800 = 5400
		// seconds, so the threshold becomes 10:30 on the attendance date.
		long delaySecond = hour * 3600 + min * 60;// 迟到总共的秒数
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(normalSignInTimeDateTime);
		calendar.setTimeInMillis(calendar.getTimeInMillis() + delaySecond * 1000);
		return calendar.getTime();
	}
	
	/**
	 * 查看用户 考勤详细信息
	 * 
	 * @param criteria
	 * @param pageModel
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/detail")
	public String attendanceDetail(AttendanceRecordCriteria criteria, PageModel pageModel, HttpServletRequest request) throws Exception
	{
		// Unlike index, no default date is filled in, and facade exceptions propagate to the
		// caller.
		pageModel = OAEjbInvoke.getAttendanceRecordFacade().getAttendanceRecordsByCriteria(criteria, pageModel);
		request.setAttribute("pageModel", pageModel);
		request.setAttribute("username", criteria.getUsername());
		request.setAttribute("AttendanceRecordCriteria", criteria);
		return "attendance/attendance_detail";
	}

	@RequestMapping(value = "/time-setting", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String timeSettingAjax(HttpServletRequest request)
	{
		JsonResult jr = new JsonResult();
		String signInTime = request.getParameter("signInTime");
		String signOutTime = request.getParameter("signOutTime");
		try
		{
			// Both times go to the facade unchecked; any exception becomes a failure JSON result
			// instead of an HTTP error.
			OAEjbInvoke.getAttendanceRecordFacade().attendanceTimeSetting(signInTime, signOutTime);
			jr.setSuccess("设置成功");
		}
		catch (Exception e)
		{
			jr.setFaild("设置失败");
			logger.error("设置失败");
		}
		return jr.toString();
	}

	@RequestMapping(value = "/time-setting", method = RequestMethod.GET)
	public String timeSetting(HttpServletRequest request)
	{
		try
		{
			SysRegistry registry = null;
			// Each time is exposed only if its registry entry exists; an exception on the first
			// lookup also skips the second.
			registry = EjbInvoke.getSysRegistryFacade().get(SysRegistryKeys.SIGN_IN_TIME.getKey());
			if (registry != null)
			{
				request.setAttribute("signInTime", registry.getValue());
			}

			registry = null;
			registry = EjbInvoke.getSysRegistryFacade().get(SysRegistryKeys.SIGN_OUT_TIME.getKey());
			if (registry != null)
			{
				request.setAttribute("signOutTime", registry.getValue());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return "attendance/attendance_time_setting";
	}

	/**
	 * 签出
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/signout", method = RequestMethod.GET, produces = "application/json")
	@ResponseBody
	public String signOut(HttpServletRequest request)
	{
		JsonResult jr = new JsonResult(false);
		try
		{
			// The client's remote address is passed along with the sign-out.
			OAEjbInvoke.getAttendanceRecordFacade().attendanceSignOut(request.getRemoteAddr());
			jr.setSuccess("签出成功");
		}
		catch (Exception e)
		{
			logger.error("签出失败");
		}
		return jr.toString();
	}

	/**
	 * 签到
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/signin", method = RequestMethod.GET, produces = "application/json")
	@ResponseBody
	public String signIn(HttpServletRequest request)
	{
		String ip = request.getRemoteAddr();
		JsonResult jr = new JsonResult();
		try
		{
			OAEjbInvoke.getAttendanceRecordFacade().attendanceSignIn(ip);
			jr.setSuccess("签到成功！");
		}
		catch (Exception e)
		{
			// The exception message is shown to the user after an HTML line break.
			jr.setFaild("签到失败：<br/>" + e.getMessage());
			logger.error(e.getMessage(), e);
		}
		return jr.toString();
	}

	@RequestMapping("/excel")
	public String attendanceDownload(AttendanceRecordCriteria criteria, PageModel pageModel, HttpServletRequest request) throws Exception
	{
		// A page size of Integer.MAX_VALUE lets the export receive every matching record in a
		// single page.
		pageModel.setPageSize(Integer.MAX_VALUE);
		pageModel = OAEjbInvoke.getAttendanceRecordFacade().getAttendanceRecordsByCriteria(criteria, pageModel);
		request.setAttribute("pageModel", pageModel);
		request.setAttribute("attendacneDate", criteria.getAttendanceDate());
		return "attendance/index_download";
	}

	@RequestMapping("/detail/excel")
	public String attendanceDetailDownload(AttendanceRecordCriteria criteria, PageModel pageModel, HttpServletRequest request) throws Exception
	{
		// Uses the same single-page approach as the listing export, with the detail user's name
		// passed to the view.
		pageModel.setPageSize(Integer.MAX_VALUE);
		pageModel = OAEjbInvoke.getAttendanceRecordFacade().getAttendanceRecordsByCriteria(criteria, pageModel);
		request.setAttribute("pageModel", pageModel);
		request.setAttribute("detailUsername", criteria.getDetailUsername());
		return "attendance/detail_download";
	}

	/**
	 * 按人统计考勤信息
	 * 
	 * @param request
	 * @param pageModel
	 * @return
	 */
	@RequestMapping("/statis")
	public String statisByUser(HttpServletRequest request, PageModel pageModel)
	{
		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);

		// A fixed page size of 50 overrides any size bound from the request.
		pageModel.setPageSize(50);

		request.setAttribute("pageModel", OAEjbInvoke.getAttendanceRecordFacade().getStatisticsForApplyUser(pageModel, startDate, endDate, false));
		request.setAttribute("NOW", DateUtils.getCurrentDate());
		// TOTAL_RECORD is read from the bound pageModel object, not from the value the facade
		// returned.
		request.setAttribute("TOTAL_RECORD", pageModel.getTotalRecord());
		request.setAttribute("startDate", startDate);
		request.setAttribute("endDate", endDate);

		return "attendance/attendance_count";
	}

	/**
	 * 导出 按人统计考勤信息
	 * 
	 * @param request
	 * @param pageModel
	 * @return
	 */
	@RequestMapping("/statis-xls")
	public String statisByUserXls(HttpServletRequest request, PageModel pageModel)
	{
		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);

		// Differs from statisByUser by passing true as the last argument and keeping the bound
		// page size; the dates reach the view as yyyy-MM-dd strings.
		request.setAttribute("pageModel", OAEjbInvoke.getAttendanceRecordFacade().getStatisticsForApplyUser(pageModel, startDate, endDate, true));
		request.setAttribute("startDate", DateUtils.getDateString(startDate, "yyyy-MM-dd"));
		request.setAttribute("endDate", DateUtils.getDateString(endDate, "yyyy-MM-dd"));

		return "attendance/attendance_count_xls";
	}

	/**
	 * 获取统计的开始时间
	 * 
	 * @param request
	 * @return
	 */
	private Date _GetStartDate(HttpServletRequest request)
	{
		Date startDate = null;
		try
		{
			// A missing or unparseable parameter, whether the parse gives null or throws a
			// RuntimeException, falls back to one month before now.
			startDate = DateUtils.getDateFromString(request.getParameter("startDate"), "yyyy-MM-dd");
		}
		catch (RuntimeException e)
		{
		}
		if (startDate == null)
		{
			startDate = DateUtils.nMonthsAfterNowDate(-1);
		}
		return startDate;
	}

	/**
	 * 获取统计的结束时间
	 * 
	 * @param request
	 * @return
	 */
	private Date _GetEndDate(HttpServletRequest request)
	{
		Date endDate = null;
		try
		{
			// Same parsing as the start date, but the fallback is the current moment.
			endDate = DateUtils.getDateFromString(request.getParameter("endDate"), "yyyy-MM-dd");
		}
		catch (RuntimeException e)
		{
		}
		if (endDate == null)
		{
			endDate = new Date();
		}
		return endDate;
	}
}
