/*
 * Spring MVC controller under /buy that handles purchase-application records: listing, detail,
 * add, edit, delete and approval, plus the start-place and use-reason select options that the
 * forms use, and date-ranged statistics pages with spreadsheet variants. Each handler calls a
 * facade obtained from OAEjbInvoke or EjbInvoke. View handlers put results on request attributes
 * and return a view name, while Ajax handlers return a JsonResult string. Most handlers catch
 * facade failures and fall back to an empty page, the error page or a failed JsonResult, but the
 * option-list lookups on the form and settings pages are not wrapped. The statistics handlers
 * share _GetStartDate and _GetEndDate, which default to a window from one month ago up to now.
 */
package com.elrinix.app.pspmsaoa.web.controller;

import com.alibaba.fastjson.JSON;
import com.elrinix.app.pspmsaoa.buy.common.enums.SelectType;
import com.elrinix.app.pspmsaoa.buy.entity.BuyInfo;
import com.elrinix.app.pspmsaoa.buy.vo.BuyCriteria;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.app.pspmsaoa.main.entity.SelectOptions;
import com.elrinix.platform.common.constants.AppIdConstants;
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

@Controller
@RequestMapping("/buy")
public class BuyController extends BaseController {

	/**
	 * Used by the Ajax handlers to log only the exception message, while most view handlers print
	 * the stack trace instead.
	 */
	private static Logger logger = LogManager.getLogger(BuyController.class);

	/**
	 * Lists records matching the bound criteria, one page at a time; on any failure the page is
	 * reset to an empty list with zero total so the view still renders.
	 */
	@RequestMapping
	public String index(BuyCriteria criteria,
			PageModel pageModel,
			HttpServletRequest request) {

		try {
			// A user without write power for the app has the buyer name overwritten with the
			// current user's getJctb020120 value, so that user cannot widen the search, while
			// users with write power keep the criteria as submitted.
			if (!hasAppWritePower(request)) {
				criteria.setBuyerName(EjbInvoke.getUserFacade().getCurrentUser().getJctb020120());
			}

			// The return value is not used here; the view receives only the pageModel that was
			// handed to the facade.
			OAEjbInvoke.getBuyInfoFacade().getBuyRecordsByCriteria(criteria, pageModel);

		} catch (Exception e) {
			pageModel.setPageData(Collections.EMPTY_LIST);
			pageModel.setTotalRecord(0);
			e.printStackTrace();
		}

		// The criteria go back to the view, including any buyer name forced above.
		request.setAttribute("BuyCriteria", criteria);
		request.setAttribute("pageModel", pageModel);
		return "buy/index";
	}

	/**
	 * Both a facade exception and a null lookup result lead to the same error page.
	 */
	@RequestMapping(value = "/detail/{buyId}", method = RequestMethod.GET)
	public String getDetailById(HttpServletRequest request, @PathVariable("buyId") Long buyId) {
		BuyInfo buyInfoRecord = null;
		try {

			buyInfoRecord = OAEjbInvoke.getBuyInfoFacade().get(buyId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (buyInfoRecord == null) {
			return toErrorPage(request, "没有该记录!");
		}

		request.setAttribute("BUY_RECORD", buyInfoRecord);
		return "buy/buy_detail";
	}

	/**
	 * Besides the record, loads the current user's organizations and both option lists for the
	 * form; these three lookups sit outside the try, so their failures are not caught here.
	 */
	@RequestMapping(value ="/edit/{buyId}", method = RequestMethod.GET)
	public String toEditBuyInfoById(HttpServletRequest request, @PathVariable("buyId") Long buyId) {
		BuyInfo buyInfoRecord = null;
		try {
			buyInfoRecord = OAEjbInvoke.getBuyInfoFacade().get(buyId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (buyInfoRecord == null) {
			return toErrorPage(request, "没有该记录!");
		}

		request.setAttribute("BUYINFO_RECORD", buyInfoRecord);
		request.setAttribute("MY_ORGANIZATIONS", EjbInvoke.getOrganizationFacade().getOrganizationsByUsername(PlatformUtil.getCurrentUsername()));
		request.setAttribute("USE_REASON_OPTIONS", OAEjbInvoke.getSelectOptionsFacade().getSelectOptionsByType(SelectType.USE_REASON.getCode()));
		request.setAttribute("START_PLACE_OPTIONS", OAEjbInvoke.getSelectOptionsFacade().getSelectOptionsByType(SelectType.START_PLACE.getCode()));


		return "buy/buy_apply_edit";
	}

	/**
	 * Shares addOrUpdateApply with the /apply POST handler, passing the bound record together with
	 * the raw startPlaceId and reasonTypeId request parameters.
	 */
	@RequestMapping(value = "/edit", method= RequestMethod.POST,produces = "application/json")
	public
	@ResponseBody
	String doEditBuyInfoApplyAjax(HttpServletRequest request,BuyInfo buyinfoRecord) {

		JsonResult jr = new JsonResult();
		try {
			OAEjbInvoke.getBuyInfoFacade().addOrUpdateApply(buyinfoRecord,
					request.getParameter("startPlaceId").toString(), request.getParameter("reasonTypeId").toString());
			jr.setSuccess("设置成功");

		} catch (Exception e) {
			jr.setFaild("设置失败");
			logger.error(e.getMessage());
		}
		return jr.toString();
	}

	@RequestMapping(value = "/apply", method = RequestMethod.GET)
	public String toAddBuyApply(HttpServletRequest request) {

		request.setAttribute("MY_ORGANIZATIONS", EjbInvoke.getOrganizationFacade().getOrganizationsByUsername(PlatformUtil.getCurrentUsername()));
		request.setAttribute("USE_REASON_OPTIONS", OAEjbInvoke.getSelectOptionsFacade().getSelectOptionsByType(SelectType.USE_REASON.getCode()));
		request.setAttribute("START_PLACE_OPTIONS", OAEjbInvoke.getSelectOptionsFacade().getSelectOptionsByType(SelectType.START_PLACE.getCode()));


		return "buy/buy_apply_add";
	}

	@RequestMapping(value = "/apply", method = RequestMethod.POST,produces = "application/json")
	public
	@ResponseBody
	String doAddBuyApplyAjax(HttpServletRequest request,BuyInfo buyApplyRecord) {
		JsonResult jr = new JsonResult();
		// The result starts as success and is overwritten only if the facade call throws.
		jr.setSuccess("申请成功");
		try {
			OAEjbInvoke.getBuyInfoFacade().addOrUpdateApply(buyApplyRecord,
					request.getParameter("startPlaceId").toString(), request.getParameter("reasonTypeId").toString());
		} catch (Exception e) {
			jr.setFaild("申请失败");
			logger.error(e.getMessage());
		}
		return jr.toString();
	}

	/**
	 * Deletes a record only when the applyUser path segment equals both the current username and
	 * the applyUser stored on the record.
	 */
	@RequestMapping(value = "/delete/{buyInfoId}/{applyUser}", method=RequestMethod.DELETE,produces = "application/json")
	public @ResponseBody
	String doDeleteApplyInfo(
			@PathVariable("buyInfoId")Long buyInfoId,
			@PathVariable("applyUser")String applyUser
	) {
		JsonResult jr = new JsonResult();

		try{

			// The stored record is fetched only after the first comparison passes, because the &&
			// short-circuits. If that lookup or the delete throws, the exception message is
			// appended to the failure text.
			if(StringUtils.equals(PlatformUtil.getCurrentUsername(), applyUser) && StringUtils.equals(applyUser, OAEjbInvoke.getBuyInfoFacade().get(buyInfoId).getApplyUser())) {
				OAEjbInvoke.getBuyInfoFacade().delete(buyInfoId);
				jr.setSuccess("删除成功！");
			}else{
				jr.setFaild("您没有权限删除");
			}
		}catch(Exception e){
			logger.error(e.getMessage());
			jr.setFaild("删除失败!<br/>"+e.getMessage());
		}
		return jr.toString();
	}

	/**
	 * Loads a record for the approval page, or goes to the error page when it is missing or the
	 * lookup throws.
	 */
	@RequestMapping(value = "/approval/{buyId}", method = RequestMethod.GET)
	public String toApprovalBuyApply(@PathVariable("buyId") Long buyId, HttpServletRequest request) {

		BuyInfo buyInfo = null;
		try{
			buyInfo = OAEjbInvoke.getBuyInfoFacade().get(buyId);

		}catch (Exception e){
			e.printStackTrace();
		}

		if(buyInfo == null){
			return this.toErrorPage(request,"没有该记录!");
		}

		// executionUser is held as a comma-separated string; for example, "3,7" becomes USER_IDS
		// ["3","7"]. When it is empty, USER_IDS is not set at all.
		if(!StringUtils.isEmpty(buyInfo.getExecutionUser())){
			String[] userIds = buyInfo.getExecutionUser().split(",");
			request.setAttribute("USER_IDS",userIds);
		}
		request.setAttribute("BUYINFO_RECORD",buyInfo);

		return "buy/buy_apply_approval";
	}

	@RequestMapping(value = "/approval",method = RequestMethod.POST,produces = "application/json")
	public @ResponseBody
	String  doApprovalBuyInfoApply(HttpServletRequest request, BuyInfo newBuyInfo){

		JsonResult jr = new JsonResult();
		try{

			// A record without an id is rejected before the facade is called, with an early return
			// that still yields a JSON failure.
			if(newBuyInfo.getId() == null){
				jr.setFaild("未传入相关参数！");
				return jr.toString();
			}

			OAEjbInvoke.getBuyInfoFacade().approvalBuyInfoApply(newBuyInfo);
			jr.setSuccess("受理成功！");
		}catch (Exception e){
			jr.setFaild("删除失败!<br/>"+e.getMessage());
			e.printStackTrace();
		}
		return jr.toString();
	}



	/**
	 * Loads one select option for editing, or shows the error page when it is missing or the
	 * lookup throws.
	 */
	@RequestMapping(value = "/setting-edit/{optionId}", method = RequestMethod.GET)
	public String toEditBuySelectOption(@PathVariable("optionId") Long optionId, HttpServletRequest request){
		SelectOptions selectOptions = null;
		try{
			selectOptions = OAEjbInvoke.getSelectOptionsFacade().get(optionId);
		}catch (Exception e){
			e.printStackTrace();
		}

		if(selectOptions == null){
			return this.toErrorPage(request,"没有该记录!");
		}

		request.setAttribute("SELECT_OPTIONS",selectOptions);

		return "buy/buy_setting_edit";
	}

	/**
	 * Updates an existing select option; any failure is logged and reported only as a failed
	 * result.
	 */
	@RequestMapping(value = "/setting-edit", method=RequestMethod.POST, produces = "application/json")
	public
	@ResponseBody
	String doEditBuyInfoSelectOptionAjax(HttpServletRequest request, SelectOptions selectOptions) {

		JsonResult jr = new JsonResult();

		try{
			OAEjbInvoke.getSelectOptionsFacade().update(selectOptions);
			jr.setSuccess("设置成功");
		}catch (Exception e){
			jr.setFaild("设置失败");
			logger.error(e.getMessage());
		}
		return jr.toString();
	}

	/**
	 * Adds a new select option with the same failure handling as the edit handler above.
	 */
	@RequestMapping(value = "/setting-add", method=RequestMethod.POST, produces = "application/json")
	public
	@ResponseBody
	String doAddBuySelectOptionAjax(HttpServletRequest request, SelectOptions selectOptions) {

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
	public String toAddBuySelectOption(@PathVariable("optionType") Long optionType, HttpServletRequest request){

		// The sort value stays 1 only if the facade call throws; otherwise the facade's maximum
		// sort for the type replaces it.
		Integer sort = new Integer(1);
		try{
			sort  = OAEjbInvoke.getSelectOptionsFacade().getMaxSelectSortByType(optionType);
		}catch(Exception e){
			e.printStackTrace();
		}

		// Any optionType other than the START_PLACE code is shown as USE_REASON, so an unknown
		// type still opens the add form.
		if(SelectType.START_PLACE.getCode().equals(optionType)){
			request.setAttribute("OPTION_TYPE",SelectType.START_PLACE.getCode());
		}else{
			request.setAttribute("OPTION_TYPE",SelectType.USE_REASON.getCode());
		}

		request.setAttribute("SORT",sort);

		return "buy/buy_setting_add";
	}

	/**
	 * Both option lists are loaded without a try, so a facade failure here is not turned into an
	 * error page.
	 */
	@RequestMapping(value = "/setting", method = RequestMethod.GET)
	public String toSetBuySelectOption(HttpServletRequest request){


		request.setAttribute("USE_REASON", OAEjbInvoke.getSelectOptionsFacade().getSelectOptionsByType(SelectType.USE_REASON.getCode()));
		request.setAttribute("START_PLACE", OAEjbInvoke.getSelectOptionsFacade().getSelectOptionsByType(SelectType.START_PLACE.getCode()));

		return "buy/buy_setting";
	}


	@RequestMapping(value ="/setting-delete/{optionId}", method = RequestMethod.DELETE, produces = "application/json")
	public
	@ResponseBody
	String doDeleteUsecarSetting(
			@PathVariable("optionId") Long optionId
	) {

		JsonResult jr = new JsonResult();
		try{
			// The permission comes from the application facade for AppIdConstants.BUY, not from
			// the BaseController check used by index.
			if(EjbInvoke.getApplicationFacade().hasAppWriteActionForMe(AppIdConstants.BUY)){
				OAEjbInvoke.getSelectOptionsFacade().delete(optionId);
				jr.setSuccess("删除成功！");
			}else{
				jr.setFaild("您没有权限！");
			}

		}catch (Exception e){
			jr.setFaild("删除失败!<br/>"+e.getMessage());
			e.printStackTrace();
		}


		return jr.toString();
	}


	/**
	 * This and the next two spreadsheet handlers pass true as the last statistics argument, where
	 * the on-screen pages pass false. They also hand the view dates formatted as yyyy-MM-dd
	 * strings instead of Date objects.
	 */
	@RequestMapping("/statis/apply-buyer-xls")
	public String downloadStatisByOutUser(HttpServletRequest request, PageModel pageModel) {

		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);

		try {
			OAEjbInvoke.getBuyInfoFacade().getStatisticsForOutUser(pageModel, startDate, endDate, true);
		} catch (Exception e) {
			pageModel.setPageData(Collections.EMPTY_LIST);
			pageModel.setTotalRecord(0);
			e.printStackTrace();
		}

		request.setAttribute("startDate", DateUtils.getDateString(startDate, "yyyy-MM-dd"));
		request.setAttribute("endDate", DateUtils.getDateString(endDate, "yyyy-MM-dd"));
		request.setAttribute("pageModel", pageModel);
		return "buy/statis_buyer_xls";
	}


	@RequestMapping("/statis/apply-user-xls")
	public String downloadStatisByApplyUser(HttpServletRequest request, PageModel pageModel) {

		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);

		try {
			OAEjbInvoke.getBuyInfoFacade().getStatisticsForApplyUser(pageModel, startDate, endDate, true);
		} catch (Exception e) {
			pageModel.setPageData(Collections.EMPTY_LIST);
			pageModel.setTotalRecord(0);
			e.printStackTrace();
		}

		request.setAttribute("startDate", DateUtils.getDateString(startDate, "yyyy-MM-dd"));
		request.setAttribute("endDate", DateUtils.getDateString(endDate, "yyyy-MM-dd"));
		request.setAttribute("pageModel", pageModel);
		return "buy/statis_apply_user_xls";
	}

	@RequestMapping("/statis/apply-org-xls")
	public String downloadStatisByApplyOrg(HttpServletRequest request, PageModel pageModel) {

		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);

		try {
			// The org statistics replace pageModel with the facade's return value; if the call
			// throws, the bound pageModel is emptied instead.
			pageModel = OAEjbInvoke.getBuyInfoFacade().getStatisticsForApplyOrg(pageModel, startDate, endDate, true);
		} catch (Exception e) {
			pageModel.setPageData(Collections.EMPTY_LIST);
			pageModel.setTotalRecord(0);
			e.printStackTrace();
		}

		request.setAttribute("startDate", DateUtils.getDateString(startDate, "yyyy-MM-dd"));
		request.setAttribute("endDate", DateUtils.getDateString(endDate, "yyyy-MM-dd"));
		request.setAttribute("pageModel", pageModel);
		return "buy/statis_apply_org_xls";
	}

	/**
	 * On-screen statistics read the total from a separate count call. totalCount stays 0 if either
	 * call throws, even when the first one succeeded.
	 */
	@RequestMapping("/statis/apply-buyer")
	public String statisByBuyer(HttpServletRequest request, PageModel pageModel) {

		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);
		int totalCount = 0;

		try {
			OAEjbInvoke.getBuyInfoFacade().getStatisticsForOutUser(pageModel, startDate, endDate, false);
			totalCount = OAEjbInvoke.getBuyInfoFacade().getStaticsCountForOutUser(startDate, endDate);
		} catch (Exception e) {
			pageModel.setPageData(Collections.EMPTY_LIST);
			pageModel.setTotalRecord(0);
			e.printStackTrace();
		}

		// NOW carries the current date for the page, next to the raw startDate and endDate Date
		// objects.
		request.setAttribute("NOW", DateUtils.getCurrentDate());
		request.setAttribute("startDate", startDate);
		request.setAttribute("TOTAL_RECORD", totalCount);
		request.setAttribute("endDate", endDate);
		return "buy/statis_buyer";
	}

	@RequestMapping("/statis/apply-user")
	public String statisByApplyUser(HttpServletRequest request, PageModel pageModel) {
		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);
		int totalCount = 0;

		try {
			OAEjbInvoke.getBuyInfoFacade().getStatisticsForApplyUser(pageModel, startDate, endDate, false);
			// The apply-user and apply-org pages share getTotalApplyCountByDate, whereas the buyer
			// page uses getStaticsCountForOutUser.
			totalCount = OAEjbInvoke.getBuyInfoFacade().getTotalApplyCountByDate(startDate, endDate);
		} catch (Exception e) {
			pageModel.setPageData(Collections.EMPTY_LIST);
			pageModel.setTotalRecord(0);
			e.printStackTrace();
		}

		request.setAttribute("NOW", DateUtils.getCurrentDate());
		request.setAttribute("startDate", startDate);
		request.setAttribute("TOTAL_RECORD", totalCount);
		request.setAttribute("endDate", endDate);
		return "buy/statis_apply_user";
	}

	@RequestMapping("/statis/apply-org")
	public String statisByApplyOrg(HttpServletRequest request, PageModel pageModel) {
		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);
		int totalCount = 0;

		try {
			pageModel = OAEjbInvoke.getBuyInfoFacade().getStatisticsForApplyOrg(pageModel, startDate, endDate, false);
			totalCount = OAEjbInvoke.getBuyInfoFacade().getTotalApplyCountByDate(startDate, endDate);
		} catch (Exception e) {
			pageModel.setPageData(Collections.EMPTY_LIST);
			pageModel.setTotalRecord(0);
			e.printStackTrace();
		}

		request.setAttribute("NOW", DateUtils.getCurrentDate());
		request.setAttribute("startDate", startDate);
		request.setAttribute("TOTAL_RECORD", totalCount);
		request.setAttribute("endDate", endDate);
		// Only this on-screen handler puts pageModel on the request explicitly, because the
		// facade's returned model may differ from the bound one.
		request.setAttribute("pageModel", pageModel);
		return "buy/statis_apply_org";
	}


	/**
	 * Parses the startDate parameter as yyyy-MM-dd; a RuntimeException from parsing is swallowed
	 * so that it takes the same path as a missing value.
	 */
	private Date _GetStartDate(HttpServletRequest request) {
		Date startDate = null;
		try {
			startDate = DateUtils.getDateFromString(request.getParameter("startDate"), "yyyy-MM-dd");
		} catch (RuntimeException e) {

		}

		// defaults to one month back when missing or unparsable
		if (startDate == null) {
			startDate = DateUtils.nMonthsAfterNowDate(-1);
		}

		return startDate;
	}

	private Date _GetEndDate(HttpServletRequest request) {
		Date endDate = null;
		try {
			endDate = DateUtils.getDateFromString(request.getParameter("endDate"), "yyyy-MM-dd");
		} catch (RuntimeException e) {

		}

		// A missing or unparsable end date becomes the current instant, so with no parameters the
		// range runs from one month ago to now.
		if (endDate == null) {
			endDate = new Date();
		}
		return endDate;
	}


	/**
	 * Returns the options of one type serialized by fastjson, where an empty list becomes "[]" and
	 * a null list gives a null response body.
	 */
	@RequestMapping(value = "/setting-list/{optionType}", method = RequestMethod.POST, produces = "application/json")
	public
	@ResponseBody
	String doGetSettingSelectOptionsByType(@PathVariable("optionType") Long optionType, HttpServletRequest request) {
		List<SelectOptions> selectOptions = OAEjbInvoke.getSelectOptionsFacade().getSelectOptionsByType(optionType);

		if (selectOptions == null) {
			return null;
		}

		return JSON.toJSONString(selectOptions);
	}

	@RequestMapping("/index-module/{count}")
	public String toIndexModule(@PathVariable("count") Integer count, HttpServletRequest request) {
		// count is passed to the PageModel constructor, and the records are fetched with null
		// criteria.
		PageModel pageModel = new PageModel(count);
		try {
			// Unlike index, this handler uses the facade's return value directly as DATA. DATA is
			// left unset if the call throws.
			request.setAttribute("DATA", OAEjbInvoke.getBuyInfoFacade().getBuyRecordsByCriteria(null, pageModel));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "buy/index_module";
	}
}
