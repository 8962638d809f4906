/*
 * Serves the pages around an import: the entry form, the template download, the success and
 * failure results, and the error page. Each page that needs diArg redirects to error when it is
 * null or empty; otherwise it copies diArg, plus xh or err where present, into the model for the
 * view. UploadServlet redirects to /success and /failure with these parameters after an upload.
 */
package com.elrinix.application.dataimport.web.controller;

import com.elrinix.platform.utilities.StringUtils;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.view.RedirectView;

@Controller
public class DataImportController extends BaseController {

	/**
	 * 导入处理
	 */
	@RequestMapping("/import")
	public ModelAndView dataImport(HttpServletRequest request){
		ModelAndView mav = new ModelAndView("import");
		
		String diArg = null;
		
		diArg = request.getParameter("diArg");
		// xh is optional and is passed to the view even when null.
		String xh = request.getParameter("xh");
		if(StringUtils.isEmpty(diArg)){
			// Without an import type the form cannot be built, so the browser is sent to the error
			// page instead.
			return new ModelAndView(new RedirectView("error"));
		}
		mav.addObject("diArg", diArg);
		mav.addObject("xh", xh);
		return mav;
	}
	
	/**
	 * 下载EXCEL模板
	 */
	@RequestMapping("/downStencil")
	public ModelAndView downStencil(HttpServletRequest request){
		return new ModelAndView("down_stencil");
	}
	
	/**
	 * 导入成功
	 */
	@RequestMapping("/success")
	public ModelAndView success(HttpServletRequest request){
		ModelAndView mav = new ModelAndView("success");
		
		String diArg = null;
		// Besides diArg, the upload servlet may append a success count, which this handler does
		// not copy into the model.
		diArg = request.getParameter("diArg");
		if(StringUtils.isEmpty(diArg)){
			return new ModelAndView(new RedirectView("error"));
		}
		mav.addObject("diArg", diArg);
		return mav;
	}
	
	/**
	 * 导入失败
	 */
	@RequestMapping("/failure")
	public ModelAndView failure(HttpServletRequest request){
		ModelAndView mav = new ModelAndView("failure");
		
		String diArg = null;
		String err = null;
		
		diArg = request.getParameter("diArg");
		// err carries the code chosen by UploadServlet, such as formatError, formatSizeError or
		// importFailed.
		err = request.getParameter("err");
		if(StringUtils.isEmpty(diArg)){
			return new ModelAndView(new RedirectView("error"));
		}
		mav.addObject("diArg", diArg);
		mav.addObject("err", err);
		return mav;
	}
	
	/**
	 * 错误页面
	 */
	@RequestMapping("/error")
	public ModelAndView error(HttpServletRequest request){
		return new ModelAndView("error");
	}
}
