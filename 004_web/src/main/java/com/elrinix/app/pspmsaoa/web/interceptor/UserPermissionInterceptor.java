package com.elrinix.app.pspmsaoa.web.interceptor;

import com.elrinix.platform.common.constants.AppIdConstants;
import com.elrinix.platform.utilities.EjbInvoke;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class UserPermissionInterceptor extends HandlerInterceptorAdapter {

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		// LaborageController reads the flag in the handler itself, so it is set before the handler
		// runs: without the salary write right a user sees only their own salary.
		request.setAttribute("HAS_WRITE_ACTION", EjbInvoke.getApplicationFacade().hasAppWriteActionForMe(AppIdConstants.LABORAGE));
		return true;
	}

}
