/*
 * Spring MVC controller under /meal that serves meal applications: listing, detail, apply,
 * approval reply, deletion, management of the selectable place and reason options, and usage
 * statistics. Each handler reads request parameters, calls the meal-info or select-options facade
 * reached through OAEjbInvoke or the platform facades through EjbInvoke, and either puts results
 * into request attributes for a named view or returns a JsonResult serialized to a string. The
 * JSON handlers first mark the result as success and then overwrite it with a failure message when
 * a permission check fails or the facade throws. The statistics handlers share two private helpers
 * that turn the startDate and endDate parameters into a date range with defaults.
 */
package com.elrinix.app.pspmsaoa.web.controller;

import com.alibaba.fastjson.JSON;
import com.elrinix.app.pspmsaoa.main.common.enums.ApprovalStatus;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.app.pspmsaoa.main.entity.SelectOptions;
import com.elrinix.app.pspmsaoa.meal.common.enums.SelectType;
import com.elrinix.app.pspmsaoa.meal.entity.MealInfo;
import com.elrinix.app.pspmsaoa.meal.vo.MealCriteria;
import com.elrinix.platform.annotation.UserActionLog;
import com.elrinix.platform.common.constants.AppIdConstants;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.JsonResult;
import com.elrinix.platform.vo.PageModel;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/meal")
public class MealController extends BaseController {

	@RequestMapping
	public String index(MealCriteria criteria, PageModel pageModel, HttpServletRequest request) {
		// The date filter is read from the raw "createTim" parameter and parsed as yyyy-MM-dd only
		// when it is non-empty; an empty or missing value leaves whatever createTime was bound
		// onto the criteria.
		if (!StringUtils.isEmpty(request.getParameter("createTim"))) {
			criteria.setCreateTime(DateUtils.getDateFromString(request.getParameter("createTim"), "yyyy-MM-dd"));
		}
		// If the facade throws, pageModel keeps the request-bound instance, so the view still
		// renders with that unfilled page instead of an error page.
		try {
			pageModel = OAEjbInvoke.getMealInfoFacade().getMealInfoByCriteria(criteria, pageModel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		request.setAttribute("pageModel", pageModel);
		request.setAttribute("MealCriteria", criteria);
		request.setAttribute("My_Username", PlatformUtil.getCurrentUsername());
		return "meal/index";
	}

	@RequestMapping(value="/index-module/{count}")
	public String toIndexModule(@PathVariable("count") Integer count, HttpServletRequest request){
		MealCriteria criteria = new MealCriteria();
		// The page model is built from the count path value, and the criteria is left empty, so no
		// filter is applied to this listing.
		PageModel pageModel = new PageModel(count);
		try {
			request.setAttribute("pageModel", OAEjbInvoke.getMealInfoFacade().getMealInfoByCriteria(criteria, pageModel));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "meal/index_module";
	}
	
	@RequestMapping(value="/setting")
	public String mealSetting(HttpServletRequest request){
		request.setAttribute("selectOptionsPlace", OAEjbInvoke.getSelectOptionsFacade().getSelectOptionsByType(SelectType.START_PLACE.getCode()));
		request.setAttribute("selectOptionsReason", OAEjbInvoke.getSelectOptionsFacade().getSelectOptionsByType(SelectType.USE_REASON.getCode()));
		return "meal/meal_setting";
	}
	
	@RequestMapping(value = "/classification-add/{type}", method = RequestMethod.GET)
	public String toClassificationAdd(HttpServletRequest request, @PathVariable("type") Long type) {
		// The current maximum sort value for this option type is handed to the form, which shows
		// it in its sort field.
		Integer sort = OAEjbInvoke.getSelectOptionsFacade().getMaxSelectSortByType(type);
		request.setAttribute("sort", sort);
		return "meal/classification_add";
	}

	@RequestMapping(value = "/classification-add/{type}", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public String doClassificationAdd(HttpServletRequest request, @PathVariable("type") Long type) {
		JsonResult jr = new JsonResult();
		jr.setSuccess("添加成功！");
		String name = request.getParameter("name");
		// The type comes from the path, while name and sort come from form parameters; sort is
		// converted from its string value by ConverterUtils.
		Integer sort = ConverterUtils.convertToInteger(request.getParameter("sort"));
		SelectOptions selectOptions = new SelectOptions();
		selectOptions.setOptionName(name);
		selectOptions.setSelectType(type);
		selectOptions.setSort(sort);
		try {
			OAEjbInvoke.getSelectOptionsFacade().add(selectOptions);
		} catch (Exception e) {
			jr.setFaild("添加失败：<br/>" + e.getMessage());
			e.printStackTrace();
		}
		return jr.toString();
	}
	
	@RequestMapping(value = "/classification-manage/{optionId}", method = RequestMethod.GET)
	public String toClassificationManage(HttpServletRequest request, @PathVariable("optionId") Long optionId) {
		try {
			request.setAttribute("selectOptionsReason", OAEjbInvoke.getSelectOptionsFacade().get(optionId));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "meal/classification_manage";
	}
	
	@RequestMapping(value = "/classification-manage/{optionId}", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public String doClassificationManage(HttpServletRequest request, @PathVariable("optionId") Long optionId) {
		JsonResult jr = new JsonResult();
		jr.setSuccess("修改成功！");
		SelectOptions selectOptions = new SelectOptions();
		// The stored option is loaded first so that only its name and sort are replaced before
		// update; if get returns null, the setter throws inside the try and the client receives
		// the failure message.
		try {
			selectOptions = OAEjbInvoke.getSelectOptionsFacade().get(optionId);
			selectOptions.setOptionName(request.getParameter("optionName"));
			selectOptions.setSort(ConverterUtils.convertToInteger(request.getParameter("sort")));
			OAEjbInvoke.getSelectOptionsFacade().update(selectOptions);
		} catch (Exception e) {
			jr.setFaild("修改失败：<br/>" + e.getMessage());
			e.printStackTrace();
		}
		return jr.toString();
	}
	
	@RequestMapping(value = "/classification-delete/{hid}", method = RequestMethod.DELETE, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public String toDeleteClassification(HttpServletRequest request, @PathVariable("hid") Long hid) {
		JsonResult jr = new JsonResult();
		jr.setSuccess("删除成功！");
		try {
			// Deletion runs only when the current user has write access to the MEAL application;
			// otherwise the preset success is replaced with a no-permission failure and nothing is
			// deleted.
			if (EjbInvoke.getApplicationFacade().hasAppWriteActionForMe(AppIdConstants.MEAL)) {
				OAEjbInvoke.getSelectOptionsFacade().delete(hid);
			} else {
				jr.setFaild("删除失败：<br/>没有权限！");
			}
		} catch (Exception e) {
			jr.setFaild("删除失败：<br/>" + e.getMessage());
		}
		return jr.toString();
	}

	@RequestMapping(value = "/detail/{recordId}", method = RequestMethod.GET)
	public String toDetail(HttpServletRequest request, @PathVariable("recordId") Long recordId) {
		MealInfo mealInfo = null;
		try {
			mealInfo = OAEjbInvoke.getMealInfoFacade().get(recordId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both a facade exception and a missing record end up on the error page, because mealInfo
		// stays null in either case.
		if (mealInfo == null)
			return toErrorPage(request, "没有该记录!");
		request.setAttribute("MEAL_RECORD", mealInfo);
		return "meal/meal_detail";
	}
	
	@RequestMapping(value="/delete/{recordId}", method = RequestMethod.DELETE, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public String deleteRepairRecord(HttpServletRequest request, @PathVariable("recordId") Long recordId){
		JsonResult jr = new JsonResult();
		jr.setSuccess("撤消成功！");
		try {
			// Same write-permission gate on the MEAL application as the option deletes; a user
			// without it gets the failure result and the record stays.
			if (EjbInvoke.getApplicationFacade().hasAppWriteActionForMe(AppIdConstants.MEAL)) {
				OAEjbInvoke.getMealInfoFacade().delete(recordId);
			} else {
				jr.setFaild("撤消失败：<br/>没有权限！");
			}
		} catch (Exception e) {
			jr.setFaild("撤消失败：<br/>" + e.getMessage());
		}
		return jr.toString();
	}
	
	@RequestMapping(value="/reply/{recordId}", method = RequestMethod.GET)
	public String toRepairReply(HttpServletRequest request, @PathVariable("recordId") Long recordId){
		MealInfo mealInfo = null;
		try {
			mealInfo = OAEjbInvoke.getMealInfoFacade().get(recordId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(mealInfo == null)
			return toErrorPage(request, "没有该用餐记录！");
		// The approval-status map is exposed so the reply form can offer its choices alongside the
		// record.
		request.setAttribute("ApprovalStatus", ApprovalStatus.approvalStatusMap());
		request.setAttribute("MEAL_RECORD", mealInfo);
		return "meal/meal_reply";
	}
	
	@RequestMapping(value="/reply/{recordId}", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public String doRepairReply(HttpServletRequest request, @PathVariable("recordId") Long recordId){
		JsonResult jr = new JsonResult();
		jr.setSuccess("处理成功！");
		// handleResult is the approval code chosen on the reply form, and the handling user is
		// always the logged-in user, never a request parameter.
		Integer handleResult = ConverterUtils.convertToInteger(request.getParameter("handleResult"));
		String note = request.getParameter("note");
		String handleUser = EjbInvoke.getUserFacade().getCurrentUserName();
		// The reject reason is read from the "reason" parameter and is passed through together
		// with the note and result in a single mealReply call.
		String rejectReason = request.getParameter("reason");
		try {
			OAEjbInvoke.getMealInfoFacade().mealReply(recordId, note, handleResult, handleUser, rejectReason);
		} catch (Exception e) {
			jr.setFaild("处理失败：<br/>" + e.getMessage());
			e.printStackTrace();
		}
		return jr.toString();
	}
	
	
	@RequestMapping(value="/apply", method = RequestMethod.GET)
	public String toApply(HttpServletRequest request){
		// The form receives the current user's organizations, both option lists (places and
		// reasons) and the applicant name for display.
		List<Organization> myOrganizations = EjbInvoke.getOrganizationFacade().getOrganizationsByUsername(PlatformUtil.getCurrentUsername());
		request.setAttribute("MY_ORGANIZATIONS", myOrganizations);
		request.setAttribute("selectOptionsPlace", OAEjbInvoke.getSelectOptionsFacade().getSelectOptionsByType(SelectType.START_PLACE.getCode()));
		request.setAttribute("selectOptionsReason", OAEjbInvoke.getSelectOptionsFacade().getSelectOptionsByType(SelectType.USE_REASON.getCode()));
		request.setAttribute("applyUser", EjbInvoke.getUserFacade().getCurrentUserName());
		return "meal/apply";
	}
	
	@RequestMapping(value="/apply", method=RequestMethod.POST)
	@UserActionLog(description="用餐申请")
	public String doApply(HttpServletRequest request, MealInfo mealInfo){
		SelectOptions selectOptionsPlace = new SelectOptions();
		SelectOptions selectOptionsReason = new SelectOptions();
		// Place and reason are sent as ids only, so they are wrapped in SelectOptions objects
		// carrying nothing but the id before being attached to the record.
		selectOptionsPlace.setOptionId(ConverterUtils.convertToLong(request.getParameter("placeId")));
		selectOptionsReason.setOptionId(ConverterUtils.convertToLong(request.getParameter("reasonId")));
		// Applicant and status are set on the server, overriding any values bound from the form,
		// so every new application starts as ApprovalStatus.WAIT under the current user's name.
		mealInfo.setApplyUser(PlatformUtil.getCurrentUsername());
		mealInfo.setHandleResult(ApprovalStatus.WAIT.getCode());
		mealInfo.setStartPlace(selectOptionsPlace);
		mealInfo.setReasonType(selectOptionsReason);
		// On failure the user sees the error page with the exception message; on success the
		// browser is redirected to the /meal listing.
		try {
			OAEjbInvoke.getMealInfoFacade().add(mealInfo);
		} catch (Exception e) {
			e.printStackTrace();
			return toErrorPage(request, "申请失败：" + e.getMessage());
		}
		return "redirect:/meal";
	}
	
	@RequestMapping(value="/apply-classification/{type}", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public String getMealClassification(@PathVariable("type") Long type){
		// Options of the requested type are returned as a fastjson array string; a null list from
		// the facade yields a null return value instead of JSON.
		List<SelectOptions> selectOptions = OAEjbInvoke.getSelectOptionsFacade().getSelectOptionsByType(type);
		if(selectOptions == null)
			return null;
		return JSON.toJSONString(selectOptions);
	}
	
	@RequestMapping(value="/apply-classification-delete/{id}", method = RequestMethod.DELETE, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public String deleteClassification(@PathVariable("id") Long id){
		JsonResult jr = new JsonResult();
		jr.setSuccess("删除成功！");
		try {
			// Same write-permission check on the MEAL application as the other delete handlers.
			if (EjbInvoke.getApplicationFacade().hasAppWriteActionForMe(AppIdConstants.MEAL)) {
				OAEjbInvoke.getSelectOptionsFacade().delete(id);
			} else {
				jr.setFaild("删除失败：<br/>没有权限！");
			}
		} catch (Exception e) {
			jr.setFaild("删除失败：<br/>" + e.getMessage());
			e.printStackTrace();
		}
		return jr.toString();
	}
	
	@RequestMapping(value="/count")
	public String mealCount(HttpServletRequest request){
		// Both dates fall back to defaults, so the per-user statistics always cover a concrete
		// range even with no parameters.
		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);
		List<Object[]> objects = OAEjbInvoke.getMealInfoFacade().staticsByApplyUser(startDate, endDate);
		request.setAttribute("STATIS", objects);
		request.setAttribute("startDate", startDate);
		request.setAttribute("endDate", endDate);
		// countDate records when the statistics page was produced, separate from the queried
		// range.
		request.setAttribute("countDate", DateUtils.getCurrentDate());
		return "meal/meal_count";
	}
	
	@RequestMapping(value="/count-user-excel")
	public String userExcelDownload(HttpServletRequest request){
		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);
		// Runs the same per-user query as mealCount but renders the spreadsheet view, without the
		// range or count-date attributes.
		List<Object[]> objects = OAEjbInvoke.getMealInfoFacade().staticsByApplyUser(startDate, endDate);
		request.setAttribute("STATIS", objects);
		return "meal/meal_count_user_xls";
	}
	
	@RequestMapping(value="/count-org")
	public String mealCountOrg(HttpServletRequest request){
		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);
		// Records are counted twice: grouped by organization, and separately for records with no
		// organization, which the view shows as distinct tables.
		request.setAttribute("ORGANIZATIONS", OAEjbInvoke.getMealInfoFacade().staticsByOrg(startDate, endDate));
		request.setAttribute("NOORGANIZATIONS", OAEjbInvoke.getMealInfoFacade().staticsByNullOrg(startDate, endDate));
		request.setAttribute("startDate", startDate);
		request.setAttribute("endDate", endDate);
		request.setAttribute("countDate", DateUtils.getCurrentDate());
		return "meal/meal_count_org";
	}
	
	@RequestMapping(value="/count-org-excel")
	public String orgExcelDownload(HttpServletRequest request){
		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);
		// Same two organization queries as mealCountOrg, feeding the spreadsheet view without the
		// date attributes.
		request.setAttribute("ORGANIZATIONS", OAEjbInvoke.getMealInfoFacade().staticsByOrg(startDate, endDate));
		request.setAttribute("NOORGANIZATIONS", OAEjbInvoke.getMealInfoFacade().staticsByNullOrg(startDate, endDate));
		return "meal/meal_count_org_xls";
	}
	
	/**
	 * Parses startDate as yyyy-MM-dd; a missing or unparseable value, surfacing as null or a
	 * RuntimeException, falls back to the date one month before now.
	 */
	private Date _GetStartDate(HttpServletRequest request){
		Date startDate = null;
		try {
			// Any RuntimeException from parsing is swallowed so that a bad parameter only triggers
			// the default.
			startDate=DateUtils.getDateFromString(request.getParameter("startDate"), "yyyy-MM-dd");
		} catch (RuntimeException e) {
		}
		if(startDate==null)
			startDate =DateUtils.nMonthsAfterNowDate(-1);
		return startDate;
	}
	/**
	 * Appends " 23:59:59" before parsing so the range includes the whole end day; for example "2x"
	 * style garbage or an empty value yields the current moment instead.
	 */
	private Date _GetEndDate(HttpServletRequest request){
		String endDateStr=request.getParameter("endDate");
		Date endDate=null;
		try {
			// The empty check skips parsing entirely, because appending the time to an empty
			// string would never give a valid yyyy-MM-dd HH:mm:ss value.
			if(!StringUtils.isEmpty(endDateStr))
				endDate=DateUtils.getDateFromString(endDateStr+" 23:59:59","yyyy-MM-dd HH:mm:ss");
		} catch (RuntimeException e) {
		}
		// Null here covers both an absent parameter and a failed parse, so the range then ends at
		// the current time.
		if(endDate==null)
			endDate=new Date();
		return endDate;
	}
}
