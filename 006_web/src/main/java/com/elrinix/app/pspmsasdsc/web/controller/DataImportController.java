/*
 * Serves the pages of a data import flow under /DataImport: an entry page, a template download
 * page, and success, failure and error pages. The entry and success handlers check required
 * request parameters and redirect to the relative path error when a check fails. The other
 * handlers render their view with at most one passed-through parameter.
 */
package com.elrinix.app.pspmsasdsc.web.controller;

import com.elrinix.platform.utilities.StringUtils;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.view.RedirectView;

/**
 * 数据导入
 * 
 *
 */
@Controller
@RequestMapping("/DataImport")
public class DataImportController extends BaseController {

	//数据导入
	@RequestMapping("/import")
	public ModelAndView dataImport(HttpServletRequest request) {
		
		ModelAndView mav = new ModelAndView("dataImport/import");
		String examSubjectId = request.getParameter("examSubjectId");
		String orgId = request.getParameter("orgId");
		// Both ids must be non-empty. The relative redirect resolves against /DataImport/ and
		// lands on the error handler in this class.
		if(StringUtils.isEmpty(examSubjectId) || StringUtils.isEmpty(orgId)){
			return new ModelAndView(new RedirectView("error"));
		}
		mav.addObject("examSubjectId", examSubjectId);
		mav.addObject("orgId", orgId);
		return mav;
	}
	//下载模板
	@RequestMapping("/downStencil")
	public ModelAndView downStencil(HttpServletRequest request) {
		
		return new ModelAndView("dataImport/down_stencil");
	}
	//导入成功
	@RequestMapping("/success")
	public ModelAndView success(HttpServletRequest request) {
		
		ModelAndView mav = new ModelAndView("dataImport/success");
		String examSubjectId = request.getParameter("examSubjectId");
		String success = request.getParameter("success");
		// Only examSubjectId is required. success is passed on unchecked and may be null.
		if(StringUtils.isEmpty(examSubjectId)){
			return new ModelAndView(new RedirectView("error"));
		}
		mav.addObject("examSubjectId", examSubjectId);
		mav.addObject("success", success);
		return mav;
	}
	//导入错误
	@RequestMapping("/failure")
	public ModelAndView failure(HttpServletRequest request) {
		
		ModelAndView mav = new ModelAndView("dataImport/failure");
		// The error code is passed to the view as received, null included.
		mav.addObject("err", request.getParameter("err"));
		return mav;
	}
	//导入错误
	@RequestMapping("/error")
	public ModelAndView error(HttpServletRequest request) {
		
		return new ModelAndView("dataImport/error");
	}
	//下载报告
	@RequestMapping("/downReport")
	public String downReport() {
		
		// Returns a bare view name string, not a ModelAndView like the other handlers.
		return "downReport";
	}
	
}
