/*
 * Spring MVC exception resolver: prints each handler exception's stack trace, then renders the
 * common/prompt view with the exception in the model under "exception".
 */
package com.elrinix.app.pspmsasdsc.web.exception;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;

public class WebExceptionResolver implements HandlerExceptionResolver {
	public ModelAndView resolveException(HttpServletRequest request, HttpServletResponse response, Object handler, Exception e) {
		e.printStackTrace();
		return new ModelAndView("common/prompt", "exception", e);
	}
}
