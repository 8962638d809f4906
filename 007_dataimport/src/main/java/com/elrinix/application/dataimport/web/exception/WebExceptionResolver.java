/*
 * Turns any unhandled exception into the common/prompt view with the exception under the model key
 * "exception". It also prints the message and the stack trace to standard output and standard
 * error.
 */
package com.elrinix.application.dataimport.web.exception;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;

/**
 * 系统异常处理<br>
 * 所有的未处理异常，这里均返回视图common/prompt<br>
 * 该视图中可以使用el表达式${exception}来获取异常
 */
public class WebExceptionResolver implements HandlerExceptionResolver{

	/**
	 * 解析异常
	 */
	public ModelAndView resolveException(HttpServletRequest request, HttpServletResponse response, Object handler, Exception e) {
		System.out.println("Exception:-----"+ e.getMessage());
		e.printStackTrace();
		// Returning a view rather than null tells Spring the exception is handled.
		return new ModelAndView("common/prompt", "exception", e);
	}
}
