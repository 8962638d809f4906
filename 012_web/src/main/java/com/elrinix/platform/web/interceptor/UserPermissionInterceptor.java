/*
 * Guards the user-management pages. preHandle lets a request through only when the application
 * facade reports read access to USER_MANAGE for the current user, and redirects otherwise.
 * postHandle puts the matching write-access check into the request attribute HAS_WRITE_ACTION for
 * the view.
 */
package com.elrinix.platform.web.interceptor;

import com.elrinix.platform.common.constants.AppIdConstants;
import com.elrinix.platform.utilities.EjbInvoke;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

public class UserPermissionInterceptor implements HandlerInterceptor {

	@Override
	public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex)
			throws Exception {

	}

	/**
	 * Spring calls postHandle only when preHandle returned true and the handler completed, so
	 * HAS_WRITE_ACTION is set only on requests that passed the read check.
	 */
	@Override
	public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler,
			ModelAndView modelAndView) throws Exception {
		request.setAttribute("HAS_WRITE_ACTION", EjbInvoke.getApplicationFacade().hasAppWriteActionForMe(AppIdConstants.USER_MANAGE));
	}

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		boolean hasLimit = EjbInvoke.getApplicationFacade().hasAppReadActionForMe(AppIdConstants.USER_MANAGE);
		if (!hasLimit) {
			// Returning false after the redirect stops Spring from invoking the handler.
			response.sendRedirect("/oa/permission-denied");
		}
		return hasLimit;
	}

}
