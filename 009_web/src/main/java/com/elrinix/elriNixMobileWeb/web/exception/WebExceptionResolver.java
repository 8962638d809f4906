/*
 * Catches exceptions thrown by Spring MVC handlers, prints the message and stack trace, and shows
 * the common/prompt view.
 */
package com.elrinix.elriNixMobileWeb.web.exception;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;

public class WebExceptionResolver implements HandlerExceptionResolver {

	@Override
	public ModelAndView resolveException(HttpServletRequest request,
			HttpServletResponse response, Object handler, Exception e) {
		 
		System.out.println("Exception:-----" + e.getMessage());
		e.printStackTrace();

		// Returning a non-null view tells Spring the exception is handled, and passes it to the
		// view as model attribute "exception".
		return new ModelAndView("common/prompt","exception",e);
		 
	}
	 
}
