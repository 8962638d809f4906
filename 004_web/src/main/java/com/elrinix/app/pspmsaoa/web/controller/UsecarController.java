/*
 * Serves the /usecar pages and JSON endpoints for car-use applications. It lists, shows, edits,
 * adds, deletes and approves records, maintains the two select-option lists (use reasons and start
 * places), and builds date-ranged statistics in on-screen and spreadsheet-view forms. Handlers
 * delegate all persistence to facades reached through OAEjbInvoke or EjbInvoke and only move data
 * between the HttpServletRequest and those facades. Page handlers fill request attributes and
 * return a view name, going to toErrorPage when a record is missing. JSON handlers wrap the
 * outcome in a JsonResult and return its string form. Statistics handlers share _GetStartDate and
 * _GetEndDate, which default the range to the last month ending now.
 */
package com.elrinix.app.pspmsaoa.web.controller;

import com.alibaba.fastjson.JSON;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.app.pspmsaoa.main.entity.SelectOptions;
import com.elrinix.app.pspmsaoa.usecar.common.enums.SelectType;
import com.elrinix.app.pspmsaoa.usecar.entity.UseCarInfo;
import com.elrinix.app.pspmsaoa.usecar.vo.UseCarCriteria;
import com.elrinix.platform.common.constants.AppIdConstants;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.JsonResult;
import com.elrinix.platform.vo.PageModel;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Every mapping below is relative to /usecar, and toErrorPage comes from BaseController.
 */
@Controller
@RequestMapping("/usecar")
public class UsecarController extends BaseController {
	/**
	 * Several JSON handlers log only the exception message here, while the page handlers and some
	 * JSON handlers print stack traces instead.
	 */
	private static Logger logger = LogManager.getLogger(UsecarController.class);
	
	
	@RequestMapping
	public String index(UseCarCriteria criteria, PageModel pageModel, HttpServletRequest request) {
		try {
			// The return value is ignored, so the view gets the pageModel object that was passed
			// in.
			OAEjbInvoke.getUseCarInfoFacade().getUsecarsByCriteria(criteria, pageModel);
		} catch (Exception e) {
			// A failed query gives the view an empty page with a total of zero rather than an
			// error page, and the exception is only printed.
			pageModel.setPageData(Collections.EMPTY_LIST);
			pageModel.setTotalRecord(0);
			e.printStackTrace();
		}
		request.setAttribute("UseCarCriteria", criteria);
		request.setAttribute("pageModel", pageModel);
		return "usecar/index";
	}
	
	@RequestMapping(value = "/detail/{usecarId}", method = RequestMethod.GET)
	public String getDetailById(HttpServletRequest request, 
			@PathVariable("usecarId") Long usecarId) {
		UseCarInfo usecarRecord = null;
		try {
			usecarRecord = OAEjbInvoke.getUseCarInfoFacade().get(usecarId);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// A lookup that throws is handled the same as one that finds nothing: both end on the
		// error page.
		if (usecarRecord == null) {
			return toErrorPage(request, "没有该记录!");
		}
		// ExecutionUser holds comma-separated ids, so "3,7" becomes USER_IDS ["3","7"]. When it is
		// empty, USER_IDS is not set at all, and the view must cope with its absence.
		if(!StringUtils.isEmpty(usecarRecord.getExecutionUser())){
			String[] userIds = usecarRecord.getExecutionUser().split(",");
			request.setAttribute("USER_IDS", userIds);
		}
		request.setAttribute("USECAR_RECORD", usecarRecord);
		return "usecar/usecar_detail";
	}
	
	@RequestMapping(value = "/edit/{usecarId}", method = RequestMethod.GET)
	public String doEditUseCarById(HttpServletRequest request, 
			@PathVariable("usecarId") Long usecarId) {
		// The organizations and option lists are loaded outside the try, so a failure here
		// propagates out of the handler instead of reaching the error page.
		List<Organization> myOrganizations = EjbInvoke.getOrganizationFacade()
				.getOrganizationsByUsername(PlatformUtil.getCurrentUsername());
		List<SelectOptions> usecarReasonOptions = OAEjbInvoke.getSelectOptionsFacade()
				.getSelectOptionsByType(SelectType.USE_REASON.getCode());
		List<SelectOptions> usecarStartPlaceOptions = OAEjbInvoke.getSelectOptionsFacade()
				.getSelectOptionsByType(SelectType.START_PLACE.getCode());
		UseCarInfo usecarRecord = null;
		try {
			usecarRecord = OAEjbInvoke.getUseCarInfoFacade().get(usecarId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (usecarRecord == null) {
			return toErrorPage(request, "没有该记录!");
		}
		request.setAttribute("USECAR_RECORD", usecarRecord);
		request.setAttribute("MY_ORGANIZATIONS", myOrganizations);
		request.setAttribute("USECAR_REASON_OPTIONS", usecarReasonOptions);
		request.setAttribute("USECAR_START_PLACE_OPTIONS", usecarStartPlaceOptions);
		return "usecar/usecar_apply_edit";
	}
	
	@RequestMapping(value = "/edit", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String doEditUseCarApplyAjax(HttpServletRequest request, UseCarInfo usecarRecord) {
		JsonResult jr = new JsonResult();
		try {
			// The two ids come from raw request parameters, not from the bound UseCarInfo. If
			// either is absent, getParameter returns null, toString throws, and the catch reports
			// 设置失败. The add endpoint calls the same addOrUpdateApply.
			OAEjbInvoke.getUseCarInfoFacade().addOrUpdateApply(usecarRecord, request.getParameter("startPlaceId").toString(), 
					request.getParameter("reasonTypeId").toString());
			jr.setSuccess("设置成功");
		} catch (Exception e) {
			jr.setFaild("设置失败");
			logger.error(e.getMessage());
		}
		return jr.toString();
	}
	
	@RequestMapping(value = "/apply", method = RequestMethod.GET)
	public  String toAddUseCarApply(HttpServletRequest request, UseCarInfo usecarRecord) {
		// Renders the empty application form with the same organization and option lists as the
		// edit form, but no record.
		request.setAttribute("MY_ORGANIZATIONS", EjbInvoke.getOrganizationFacade()
				.getOrganizationsByUsername(PlatformUtil.getCurrentUsername()));
		request.setAttribute("USECAR_REASON_OPTIONS", OAEjbInvoke.getSelectOptionsFacade()
				.getSelectOptionsByType(SelectType.USE_REASON.getCode()));
		request.setAttribute("USECAR_START_PLACE_OPTIONS", OAEjbInvoke.getSelectOptionsFacade()
				.getSelectOptionsByType(SelectType.START_PLACE.getCode()));
		return "usecar/usecar_apply_add";
	}
	
	
	@RequestMapping(value = "/apply", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String doAddUseCarApplyAjax(HttpServletRequest request, UseCarInfo usecarRecord) {
		JsonResult jr = new JsonResult();
		// Success is set before the call and is replaced by 申请失败 only if addOrUpdateApply throws;
		// a missing startPlaceId or reasonTypeId throws the same way as in the edit endpoint.
		jr.setSuccess("申请成功");
		try {
			OAEjbInvoke.getUseCarInfoFacade().addOrUpdateApply(usecarRecord, request.getParameter("startPlaceId").toString(), 
					request.getParameter("reasonTypeId").toString());
		} catch (Exception e) {
			jr.setFaild("申请失败");
			logger.error(e.getMessage());
		}
		return jr.toString();
	}
	
	
	@RequestMapping(value="/delete/{usecarId}/{applyUser}", method = RequestMethod.DELETE, produces = "application/json")
	@ResponseBody
	public String doDeleteApplyInfo(@PathVariable("usecarId") Long usecarId, @PathVariable("applyUser") String applyUser) {
		JsonResult jr = new JsonResult();
		try {
			// Deletion needs two matches: the logged-in user must equal the applyUser path
			// segment, and that segment must equal the stored record's applicant. If the lookup
			// returns null, the dereference throws and the catch reports failure.
			if(StringUtils.equals(PlatformUtil.getCurrentUsername(), applyUser) && StringUtils.equals(applyUser, OAEjbInvoke.getUseCarInfoFacade().get(usecarId).getApplyUser())){
				OAEjbInvoke.getUseCarInfoFacade().delete(usecarId);
				jr.setSuccess("删除成功！");
			}else{
				jr.setFaild("您没有权限删除！");
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			// The failure text joins a fixed message and the exception message with an HTML line
			// break.
			jr.setFaild(new StringBuilder("删除失败!<br/>").append(e.getMessage())
					.toString());
		}
		return jr.toString();
	}
	
	@RequestMapping(value = "/approval/{usecarId}", method = RequestMethod.GET)
	public String toApprovalUseCarApply(@PathVariable("usecarId") Long usecarId, HttpServletRequest request) {
		UseCarInfo usecarRecord = null;
		try {
			usecarRecord = OAEjbInvoke.getUseCarInfoFacade().get(usecarId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (usecarRecord == null) {
			return toErrorPage(request, "没有该记录!");
		}
		if(!StringUtils.isEmpty(usecarRecord.getExecutionUser())){
			String[] userIds = usecarRecord.getExecutionUser().split(",");
			request.setAttribute("USER_IDS", userIds);
		}
		request.setAttribute("USECAR_RECORD", usecarRecord);
		return "usecar/usecar_apply_approval";
	}
	
	@RequestMapping(value = "/approval", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String doApprovalUseCarApply(HttpServletRequest request, UseCarInfo newUsecarInfo) {
		JsonResult jr = new JsonResult();
		try {
			// Without an id in the submitted form, nothing reaches the facade and the client gets
			// 未传入相关参数！.
			if(newUsecarInfo.getId() == null){
				jr.setFaild("未传入相关参数！");	
			}else{
				OAEjbInvoke.getUseCarInfoFacade().approvalUsecarApply(newUsecarInfo);
				jr.setSuccess("受理成功！");	
			}
		} catch (Exception e) {
			// Any exception from approvalUsecarApply is reported with this fixed prefix plus the
			// exception message.
			jr.setFaild(new StringBuilder("删除失败!<br/>").append(e.getMessage()).toString());
			e.printStackTrace();
		}
		return jr.toString();
	}
	
	@RequestMapping(value = "/setting-list/{optionType}", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String doGetSettingSelectOptionsByType(@PathVariable("optionType") Long optionType, HttpServletRequest request) {
		// optionType goes straight to the facade, so any numeric type can be requested here, not
		// only the two SelectType codes.
		List<SelectOptions> selectOptions = OAEjbInvoke.getSelectOptionsFacade().getSelectOptionsByType(optionType);
		// A null list gives a null body instead of JSON, while an empty list serializes as [].
		if(selectOptions == null) return null;
		return JSON.toJSONString(selectOptions);
	}
	
	@RequestMapping(value = "/setting-edit/{optionId}", method = RequestMethod.GET)
	public String toEditUseCarSelectOption(@PathVariable("optionId") Long optionId, HttpServletRequest request) {
		SelectOptions selectOptions = null;
		try {
			selectOptions = OAEjbInvoke.getSelectOptionsFacade().get(optionId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (selectOptions == null) {
			return toErrorPage(request, "没有该记录!");
		}
		request.setAttribute("SELECT_OPTIONS", selectOptions);
		return "usecar/usecar_setting_edit";
	}
	
	@RequestMapping(value = "/setting-edit", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String doEditUseCarSelectOptionAjax(HttpServletRequest request, SelectOptions selectOptions) {
		JsonResult jr = new JsonResult();
		try {
			// The bound SelectOptions is passed unchanged, so its id and fields come entirely from
			// the posted form.
			OAEjbInvoke.getSelectOptionsFacade().update(selectOptions);
			jr.setSuccess("设置成功");
		} catch (Exception e) {
			jr.setFaild("设置失败");
			// Unlike the add endpoint, only the fixed text is logged, not the exception.
			logger.error("设置失败");
		}
		return jr.toString();
	}
	
	@RequestMapping(value = "/setting-add", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public String doAddUseCarSelectOptionAjax(HttpServletRequest request, SelectOptions selectOptions) {
		JsonResult jr = new JsonResult();
		try {
			OAEjbInvoke.getSelectOptionsFacade().add(selectOptions);
			jr.setSuccess("设置成功");
		} catch (Exception e) {
			jr.setFaild("设置失败");
			logger.error(e.getMessage());
		}
		return jr.toString();
	}
	
	@RequestMapping(value = "/setting-add/{optionType}", method = RequestMethod.GET)
	public String toAddUseCarSelectOption(@PathVariable("optionType") Long optionType, HttpServletRequest request) {
		// sort starts at 1 and keeps that value only when the max-sort lookup throws. Otherwise
		// the facade result is passed to the form unchanged as SORT.
		Integer sort = new Integer(1);
		try {
			sort = OAEjbInvoke.getSelectOptionsFacade().getMaxSelectSortByType(optionType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any type other than the start-place code is sent to the view as the use-reason code, so
		// the form only ever receives one of the two known types.
		if(optionType == SelectType.START_PLACE.getCode()){
			request.setAttribute("OPTION_TYPE", SelectType.START_PLACE.getCode());
		}else{
			request.setAttribute("OPTION_TYPE", SelectType.USE_REASON.getCode());
		}
		request.setAttribute("SORT", sort);
		return "usecar/usecar_setting_add";
	}
	
	@RequestMapping(value = "/setting", method = RequestMethod.GET)
	public String toSetUseCarSelectOption(HttpServletRequest request) {
		// Both option lists go to the settings page together, under separate attributes.
		request.setAttribute("USECAR_REASON", OAEjbInvoke.getSelectOptionsFacade().getSelectOptionsByType(SelectType.USE_REASON.getCode()));
		request.setAttribute("USECAR_PLACE", OAEjbInvoke.getSelectOptionsFacade().getSelectOptionsByType(SelectType.START_PLACE.getCode()));
		return "usecar/usecar_setting";
	}
	
	@RequestMapping(value = "/setting-delete/{optionId}", method = RequestMethod.DELETE, produces = "application/json")
	@ResponseBody
	public String doDeleteUsecarSetting(@PathVariable("optionId") Long optionId) {
		JsonResult jr = new JsonResult();
		try {
			// Deleting an option needs write permission on the AppIdConstants.UERCAR application
			// for the current user. Without it, nothing is deleted and the client gets 您没有权限！.
			if(EjbInvoke.getApplicationFacade().hasAppWriteActionForMe(AppIdConstants.UERCAR)){
				OAEjbInvoke.getSelectOptionsFacade().delete(optionId);
				jr.setSuccess("删除成功！");
			}else{
				jr.setFaild("您没有权限！");
			}
		} catch (Exception e) {
			jr.setFaild(new StringBuilder("删除失败!<br/>").append(e.getMessage())
					.toString());
			e.printStackTrace();
		}
		return jr.toString();
	}
	
	@RequestMapping("/statis/apply-out-user-xls")
	public String downloadStatisByOutUser(HttpServletRequest request, PageModel pageModel) {
		// The spreadsheet handlers pass true as the last facade argument and the on-screen
		// handlers pass false, over the same date range.
		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);
		try {
			OAEjbInvoke.getUseCarInfoFacade().getStatisticsForOutUser(pageModel,
					startDate, endDate, true);
		} catch (Exception e) {
			pageModel.setPageData(Collections.EMPTY_LIST);
			pageModel.setTotalRecord(0);
			e.printStackTrace();
		}
		// The spreadsheet views receive the dates as yyyy-MM-dd strings, whereas the on-screen
		// statistics views receive Date objects.
		request.setAttribute("startDate", DateUtils.getDateString(startDate,"yyyy-MM-dd"));
		request.setAttribute("endDate", DateUtils.getDateString(endDate,"yyyy-MM-dd"));
		request.setAttribute("pageModel", pageModel);
		return "usecar/statis_out_user_xls";
	}
	
	@RequestMapping("/statis/apply-user-xls")
	public String downloadStatisByApplyUser(HttpServletRequest request, PageModel pageModel) {
		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);
		try {
			OAEjbInvoke.getUseCarInfoFacade().getStatisticsForApplyUser(pageModel,
					startDate, endDate, true);
		} catch (Exception e) {
			pageModel.setPageData(Collections.EMPTY_LIST);
			pageModel.setTotalRecord(0);
			e.printStackTrace();
		}
		request.setAttribute("startDate", DateUtils.getDateString(startDate,"yyyy-MM-dd"));
		request.setAttribute("endDate", DateUtils.getDateString(endDate,"yyyy-MM-dd"));
		request.setAttribute("pageModel", pageModel);
		return "usecar/statis_apply_user_xls";
	}
	
	@RequestMapping("/statis/apply-org-xls")
	public String downloadStatisByApplyOrg(HttpServletRequest request, PageModel pageModel) {
		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);
		try {
			// This facade returns the PageModel to use, so the variable is reassigned. If the call
			// throws, the originally bound pageModel is cleared instead.
			pageModel = OAEjbInvoke.getUseCarInfoFacade().getStatisticsForApplyOrg(pageModel,
					startDate, endDate, true);
		} catch (Exception e) {
			pageModel.setPageData(Collections.EMPTY_LIST);
			pageModel.setTotalRecord(0);
			e.printStackTrace();
		}
		request.setAttribute("startDate", DateUtils.getDateString(startDate,"yyyy-MM-dd"));
		request.setAttribute("endDate", DateUtils.getDateString(endDate,"yyyy-MM-dd"));
		request.setAttribute("pageModel", pageModel);
		return "usecar/statis_apply_org_xls";
	}
	
	
	@RequestMapping("/statis/apply-out-user")
	public String statisByOutUser(HttpServletRequest request, PageModel pageModel) {
		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);
		// TOTAL_RECORD comes from a separate count query over the same range, not from pageModel's
		// total. It stays 0 if either call throws, and a failure in the count call also clears
		// page data that had already loaded.
		int totalCount = 0;
		try {
			OAEjbInvoke.getUseCarInfoFacade().getStatisticsForOutUser(pageModel,
					startDate, endDate, false);
			totalCount = OAEjbInvoke.getUseCarInfoFacade().getStaticsCountForOutUser(startDate, endDate);
		} catch (Exception e) {
			pageModel.setPageData(Collections.EMPTY_LIST);
			pageModel.setTotalRecord(0);
			e.printStackTrace();
		}
		request.setAttribute("NOW", DateUtils.getCurrentDate());
		request.setAttribute("startDate", startDate);
		request.setAttribute("TOTAL_RECORD", totalCount);
		request.setAttribute("endDate", endDate);
		return "usecar/statis_out_user";
	}

	@RequestMapping("/statis/apply-user")
	public String statisByApplyUser(HttpServletRequest request, PageModel pageModel){
		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);
		int totalCount = 0;
		try {
			OAEjbInvoke.getUseCarInfoFacade().getStatisticsForApplyUser(pageModel,
					startDate, endDate, false);
			// Applicant statistics take their total from getTotalApplyCountByDate, the same count
			// the organization page uses, while out-user statistics use getStaticsCountForOutUser.
			totalCount = OAEjbInvoke.getUseCarInfoFacade().getTotalApplyCountByDate(startDate, endDate);
		} catch (Exception e) {
			pageModel.setPageData(Collections.EMPTY_LIST);
			pageModel.setTotalRecord(0);
			e.printStackTrace();
		}
		request.setAttribute("NOW", DateUtils.getCurrentDate());
		request.setAttribute("startDate", startDate);
		request.setAttribute("TOTAL_RECORD", totalCount);
		request.setAttribute("endDate", endDate);
		return "usecar/statis_apply_user";
	}
	
	@RequestMapping("/statis/apply-org")
	public String statisByApplyOrg(HttpServletRequest request, PageModel pageModel){
		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);
		int totalCount = 0;
		try {
			pageModel = OAEjbInvoke.getUseCarInfoFacade().getStatisticsForApplyOrg(pageModel,
					startDate, endDate, false);
			totalCount = OAEjbInvoke.getUseCarInfoFacade().getTotalApplyCountByDate(startDate, endDate);
		} catch (Exception e) {
			pageModel.setPageData(Collections.EMPTY_LIST);
			pageModel.setTotalRecord(0);
			e.printStackTrace();
		}
		request.setAttribute("NOW", DateUtils.getCurrentDate());
		request.setAttribute("startDate", startDate);
		request.setAttribute("TOTAL_RECORD", totalCount);
		request.setAttribute("endDate", endDate);
		// Setting the attribute here publishes the object returned by the facade, which may differ
		// from the bound argument.
		request.setAttribute("pageModel", pageModel);
		return "usecar/statis_apply_org";
	}
	
	/**
	 * Reads startDate as yyyy-MM-dd. A missing or unparseable value, whether the parse returns
	 * null or throws a RuntimeException, falls back to a default.
	 */
	private Date _GetStartDate(HttpServletRequest request) {
		Date startDate = null;
		try {
			startDate = DateUtils.getDateFromString(
					request.getParameter("startDate"), "yyyy-MM-dd");
		} catch (RuntimeException e) {
		}
		if (startDate == null) {
			// With no usable parameter, the start is one month before now, so a bare request
			// covers the last month.
			startDate = DateUtils.nMonthsAfterNowDate(-1);
		}
		return startDate;
	}

	/**
	 * Same parsing as _GetStartDate, but the fallback is the current moment, so the range ends now
	 * when endDate is missing or invalid.
	 */
	private Date _GetEndDate(HttpServletRequest request) {
		Date endDate = null;
		try {
			endDate = DateUtils.getDateFromString(
					request.getParameter("endDate"), "yyyy-MM-dd");
		} catch (RuntimeException e) {
		}
		if (endDate == null) {
			endDate = new Date();
		}
		return endDate;
	}
	
	@RequestMapping("/index-module/{count}")
	public String toIndexModule(@PathVariable("count") Integer count, HttpServletRequest request){
		// Builds a PageModel from the path count and queries with null criteria. Here the facade's
		// return value, not pageModel, becomes DATA, and a failure leaves DATA unset.
		PageModel pageModel = new PageModel(count);
		try {
			request.setAttribute("DATA", OAEjbInvoke.getUseCarInfoFacade().getUsecarsByCriteria(null, pageModel));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "usecar/index_module";
	}
}
