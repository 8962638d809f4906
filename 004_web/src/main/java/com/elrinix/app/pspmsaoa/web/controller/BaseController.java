/*
 * Base of the OA web controllers: it binds date and timestamp request parameters through
 * DateEditor, sends errors to a shared view, and checks write rights by mapping the first
 * servlet-path segment to a platform application id. hasAppWritePower calls getAppId and asks the
 * platform's application facade only when the module is mapped. APP_IDS is filled once in a static
 * block and only read after that.
 */
package com.elrinix.app.pspmsaoa.web.controller;

import com.elrinix.platform.common.constants.AppIdConstants;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.StringUtils;

import java.beans.PropertyEditorSupport;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;

/**
 * OA Controller基类
 *
 */
public abstract class BaseController {
	/**
	 * Built from getClass(), so each subclass logs under its own name.
	 */
	protected Logger logger = LogManager.getLogger(getClass());

	/**
	 * 模块路径（请求地址的第一段）对应的应用编号
	 */
	private static final Map<String, Long> APP_IDS = new HashMap<String, Long>();

	static {
		APP_IDS.put("attendance", AppIdConstants.ATTENDANCE);
		APP_IDS.put("leave", AppIdConstants.LEAVE);
		APP_IDS.put("overtime", AppIdConstants.OVERTIME);
		APP_IDS.put("usecar", AppIdConstants.UERCAR);
		APP_IDS.put("meal", AppIdConstants.MEAL);
		APP_IDS.put("buy", AppIdConstants.BUY);
		APP_IDS.put("repair", AppIdConstants.REPAIR);
		APP_IDS.put("schedule", AppIdConstants.SCHEDULE);
		APP_IDS.put("laborage", AppIdConstants.LABORAGE);
		APP_IDS.put("disk", AppIdConstants.DISK);
		APP_IDS.put("print", AppIdConstants.PRINT);
		APP_IDS.put("message", AppIdConstants.MESSAGE);
		APP_IDS.put("sms", AppIdConstants.SMS);
		APP_IDS.put("card", AppIdConstants.CARD);
	}

	@InitBinder
	public void initBinder(WebDataBinder binder) {
		// 日期参数：yyyy-MM-dd；时间参数：yyyy-MM-dd HH:mm；空值为null
		binder.registerCustomEditor(Date.class, new DateEditor("yyyy-MM-dd", false));
		// Timestamps take minutes but no seconds: "2026-12-01 08:30" binds as 08:30:00, and a bare
		// date fails.
		binder.registerCustomEditor(Timestamp.class, new DateEditor("yyyy-MM-dd HH:mm", true));
	}

	/**
	 * 跳转到error
	 * 
	 * @param request
	 * @param errorMessage
	 * @return
	 */
	public String toErrorPage(HttpServletRequest request, String errorMessage) {
		// 定义错误信息
		request.setAttribute("ERROR_MSG", errorMessage);
		return "common/error";
	}

	/**
	 * 当前用户对请求所在模块的应用是否有写（管理）权限
	 * 
	 * @param request
	 * @return
	 */
	public boolean hasAppWritePower(HttpServletRequest request) {
		Long appId = getAppId(request.getServletPath());
		// A path with no mapped module returns false without calling the facade.
		return appId != null && EjbInvoke.getApplicationFacade().hasAppWriteActionForMe(appId);
	}

	/**
	 * 请求地址（如 /leave/apply）第一段对应的应用编号，无对应时为null
	 */
	static Long getAppId(String servletPath) {
		if (StringUtils.isEmpty(servletPath)) {
			return null;
		}
		// Drops one leading slash: "/overtime/apply/3" becomes "overtime/apply/3", whose first
		// segment is "overtime".
		String path = servletPath.startsWith("/") ? servletPath.substring(1) : servletPath;
		int end = path.indexOf('/');
		// The lookup is exact and case-sensitive: "/leaves" and "/" (an empty segment) both give
		// null.
		return APP_IDS.get(end < 0 ? path : path.substring(0, end));
	}

	/**
	 * 按格式解析请求参数中的日期
	 */
	private static class DateEditor extends PropertyEditorSupport {
		private final String pattern;
		private final boolean timestamp;

		DateEditor(String pattern, boolean timestamp) {
			this.pattern = pattern;
			this.timestamp = timestamp;
		}

		@Override
		public void setAsText(String text) throws IllegalArgumentException {
			if (StringUtils.isEmpty(text)) {
				setValue(null);
				return;
			}
			try {
				// parse reads from the start and ignores trailing text, so "2026-12-01 08:30"
				// under the date pattern gives midnight of that day.
				Date date = new SimpleDateFormat(pattern).parse(text.trim());
				setValue(timestamp ? new Timestamp(date.getTime()) : date);
			} catch (ParseException e) {
				// Spring turns this into a TypeMismatchException for the field, which
				// BaseControllerTest expects.
				throw new IllegalArgumentException(e);
			}
		}
	}
}
