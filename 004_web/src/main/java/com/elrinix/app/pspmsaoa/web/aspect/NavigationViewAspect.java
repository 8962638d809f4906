/*
 * Adds navigation bar data to each request whose handler method carries @RequestMapping, so the
 * views can render the menu. The after advice gets the current servlet request from the
 * thread-bound request context. It then stores the top-level navigation bars and the
 * sub-navigation map as request attributes.
 */
package com.elrinix.app.pspmsaoa.web.aspect;

import com.elrinix.app.pspmsaoa.main.common.enums.NavigationBarType;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 导航菜单切面类
 *
 */
@Component
@Aspect
public class NavigationViewAspect {
	@Pointcut("@annotation(org.springframework.web.bind.annotation.RequestMapping)")
	public void requestMappingAspect(){
		//POINT CUT FUNCTION
	}
	
	@Before("requestMappingAspect()")
	public void doBefore(JoinPoint joinPoint) {
	}
	 
	@After("requestMappingAspect()")
	public void doAfter(JoinPoint joinPoint){
		// Runs once the handler has finished, before the view renders, so the page can read these
		// attributes; it needs a servlet request bound to the current thread.
		HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
		request.setAttribute("OA_NAVIGATION", OAEjbInvoke.getNavigationBarCustomFacade().getTopNavigationBarsByType(NavigationBarType.NAVIGATION));
		request.setAttribute("OA_NAVIGATIONMAP", OAEjbInvoke.getNavigationBarCustomFacade().getSubNavigationBarMap());
	}
}
