/*
 * Spring MVC controller for the print workflow. It serves statistics pages, record lists and
 * detail pages, approval, printing and completion steps, deletion, new applications, and the
 * settings screens for page types, uses and permissions. Each handler reads request parameters and
 * calls the facades reached through OAEjbInvoke. Page handlers put their results into request
 * attributes and return a view name; JSON handlers return a serialized JsonResult. A record moves
 * from application, to APPROVED or REJECTED at approval, to WAIT_RECEIVE once printed, and to
 * COMPLETE when confirmed.
 */
package com.elrinix.app.pspmsaoa.web.controller;

import com.elrinix.app.pspmsaoa.leave.common.enums.ApprovalType;
import com.elrinix.app.pspmsaoa.main.common.enums.EvaluateStatus;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.app.pspmsaoa.print.common.enums.PrintPermissionType;
import com.elrinix.app.pspmsaoa.print.common.enums.PrintStatus;
import com.elrinix.app.pspmsaoa.print.common.enums.PrintType;
import com.elrinix.app.pspmsaoa.print.entity.PrintCount;
import com.elrinix.app.pspmsaoa.print.entity.PrintInfo;
import com.elrinix.app.pspmsaoa.print.entity.PrintPage;
import com.elrinix.app.pspmsaoa.print.entity.PrintUse;
import com.elrinix.app.pspmsaoa.print.vo.PrintCriteria;
import com.elrinix.platform.annotation.UserActionLog;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.JsonResult;
import com.elrinix.platform.vo.PageModel;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <b>文印系统</b>
 * 
 */
@Controller
@RequestMapping("/print")
public class PrintController extends BaseController {
	
	/**
	 * 文印统计页面
	 */
	@RequestMapping("/count")
	public String printCount(HttpServletRequest request) {
		// The range comes from the two private helpers, so a missing or unparsable parameter gives
		// a default window instead of an error.
		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);
		
		// The resolved dates are written back, so the view shows the range actually used even when
		// defaults replaced the parameters.
		request.setAttribute("startDate", startDate);
		request.setAttribute("endDate", endDate);
		
		// All six facade queries share one try block, so any failure shows the error page instead
		// of the statistics view.
		try {
			// 查询列表项
			request.setAttribute("viewList", OAEjbInvoke.getPrintInfoFacade().listForPrintByType());
			// 查询各项目
			request.setAttribute("count", OAEjbInvoke.getPrintInfoFacade().staticsForPrint(startDate, endDate));
			// 查询各部门的id列表
			request.setAttribute("orgIds", OAEjbInvoke.getPrintInfoFacade().getOrgListId());
			// 查询各部门的项目数据
			request.setAttribute("orgCount", OAEjbInvoke.getPrintInfoFacade().staticsForPrintByOrg(startDate, endDate));
			// 查询总计
			request.setAttribute("totalCount", OAEjbInvoke.getPrintInfoFacade().staticsForPrintTotalCount(startDate, endDate));
			// 查询总价格
			request.setAttribute("totalPrice", OAEjbInvoke.getPrintInfoFacade().staticsForPrintTotalPrice(startDate, endDate));
		} catch (Exception e) {
			e.printStackTrace();
			return toErrorPage(request, "统计数据查询失败！");
		}
		// Set outside the try because it needs only the enum, not a facade call.
		request.setAttribute("printTypes", PrintType.values());
		
		// Only the on-screen page gets the generation time; the Excel variant below does not set
		// it.
		request.setAttribute("countDate", DateUtils.getCurrentDate());
		
		return "print/print_count";
	}
	
	/**
	 * 文印统计，excel下载
	 */
	@RequestMapping("/print-count-excel")
	public String printCountExcelDownload(HttpServletRequest request) {
		// Runs the same queries as printCount but does not echo the dates or set countDate; only
		// the view name differs.
		Date startDate = _GetStartDate(request);
		Date endDate = _GetEndDate(request);
		
		try {
			// 查询列表项
			request.setAttribute("viewList", OAEjbInvoke.getPrintInfoFacade().listForPrintByType());
			// 查询各项目
			request.setAttribute("count", OAEjbInvoke.getPrintInfoFacade().staticsForPrint(startDate, endDate));
			// 查询各部门的id列表
			request.setAttribute("orgIds", OAEjbInvoke.getPrintInfoFacade().getOrgListId());
			// 查询各部门的项目数据
			request.setAttribute("orgCount", OAEjbInvoke.getPrintInfoFacade().staticsForPrintByOrg(startDate, endDate));
			// 查询总计
			request.setAttribute("totalCount", OAEjbInvoke.getPrintInfoFacade().staticsForPrintTotalCount(startDate, endDate));
			// 查询总价格
			request.setAttribute("totalPrice", OAEjbInvoke.getPrintInfoFacade().staticsForPrintTotalPrice(startDate, endDate));
		} catch (Exception e) {
			e.printStackTrace();
			return toErrorPage(request, "统计数据查询失败！");
		}
		request.setAttribute("printTypes", PrintType.values());
		
		return "print/print_count_xls";
	}
	
	/**
	 * Parses startDate with pattern yyyy-MM-dd. A RuntimeException from parsing and a null result
	 * are treated the same way, so input such as "abc" falls back to one month before now.
	 */
	private Date _GetStartDate(HttpServletRequest request) {
		Date startDate = null;
		try {
			startDate = DateUtils.getDateFromString(request.getParameter("startDate"), "yyyy-MM-dd");
		} catch (RuntimeException re) {
			// do nothing
		}
		if (startDate == null) {
			// 默认上个月的此刻
			startDate = DateUtils.nMonthsAfterNowDate(-1);
		}
		return startDate;
	}
	
	/**
	 * Appends " 23:59:59" before parsing, so the chosen end day counts in full; a record from late
	 * on that day still falls inside the range. An empty parameter skips parsing, and any failure
	 * falls back to the current moment.
	 */
	private Date _GetEndDate(HttpServletRequest request) {
		Date endDate = null;
		try {
			String endDateStr = request.getParameter("endDate");
			if (!StringUtils.isEmpty(endDateStr)) {
				endDate = DateUtils.getDateFromString(endDateStr + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
			}
		} catch (RuntimeException re) {
			// do nothing
		}
		if (endDate == null) {
			// 默认当前此刻
			endDate = new Date();
		}
		return endDate;
	}
	
	/**
	 * A lookup exception is logged and treated like a missing record, so both cases show the same
	 * error page.
	 */
	@RequestMapping(value = "/detail/{recordId}", method = RequestMethod.GET)
	public String toDetail (HttpServletRequest request, @PathVariable("recordId") Long recordId) {
		PrintInfo info=null;
		try {
			info = OAEjbInvoke.getPrintInfoFacade().getLaztCounts(recordId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (info == null){
			return toErrorPage(request, "没有该记录！");
		}else{
			request.setAttribute("PRINT_INFO", info);
			request.setAttribute("PRINTTYPEMAP", PrintType.printTypeMap());
			return "print/print_detail";
		}
	}
	
	/**
	 * JSON endpoint. The evaluate parameter is turned into an Integer and mapped through
	 * EvaluateStatus.valueOf inside the try, so a mapping or save failure becomes a failure
	 * message carrying the exception text.
	 */
	@RequestMapping(value = "/evaluate/{recordId}", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	@UserActionLog(description = "文印评价")
	public String toEvaluate (HttpServletRequest request, @PathVariable("recordId") Long recordId) {
		JsonResult jr = new JsonResult();
		
		Integer type = ConverterUtils.convertToInteger(request.getParameter("evaluate"));
		try {
			OAEjbInvoke.getPrintInfoFacade().doEvaluate(recordId, EvaluateStatus.valueOf(type));
			jr.setSuccess("评价成功！");
			// Success and failure both set user_operating_result, the attribute the other write
			// handlers also use for their outcome.
			request.setAttribute("user_operating_result", "评价成功");
		} catch (Exception e) {
			jr.setFaild("评价失败：<br/>" + e.getMessage());
			request.setAttribute("user_operating_result", "评价失败");
			e.printStackTrace();
		}
		return jr.toString();
	}
	
	/**
	 * 首页
	 * @param criteria
	 * @param pageModel
	 * @param request
	 * @return
	 */
	@RequestMapping
	public String index(PrintCriteria criteria, PageModel pageModel, HttpServletRequest request) {
		// Criteria and paging are bound from the request; the facade returns the filled page
		// model, which replaces the bound one.
		pageModel = OAEjbInvoke.getPrintInfoFacade().getPrintInfoByCriteria(criteria, pageModel);
		request.setAttribute("printStatusMap", PrintStatus.printStatusMap());
		request.setAttribute("pageModel", pageModel);
		request.setAttribute("PrintCriteria", criteria);
		request.setAttribute("PRINTTYPEMAP", PrintType.printTypeMap());
		return "print/index";
	}
	
	/**
	 * 首页模块
	 * @param count
	 * @param request
	 * @return
	 */
	@RequestMapping("/index-module/{count}")
	public String toIndexModule(@PathVariable("count") Integer count, HttpServletRequest request) {
		// Builds a PageModel from the path value and passes null criteria, so the facade gets no
		// filter for this module list.
		PageModel pageModel = new PageModel(count);
		pageModel = OAEjbInvoke.getPrintInfoFacade().getPrintInfoByCriteria(null, pageModel);
		request.setAttribute("printStatusMap", PrintStatus.printStatusMap());
		request.setAttribute("pageModel", pageModel);
		request.setAttribute("PRINTTYPEMAP", PrintType.printTypeMap());
		return "print/index_module";
	}
	
	/**
	 * 审核
	 * @param criteria
	 * @param pageModel
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/approval", method = RequestMethod.GET)
	public String approval(PrintCriteria criteria, PageModel pageModel, HttpServletRequest request){
		// 到当前用户审核列表
		pageModel = OAEjbInvoke.getPrintInfoFacade().getMyApprovalList(criteria, pageModel);
		
		// Same attribute set as the index page, but the rows come from the current user's approval
		// list.
		request.setAttribute("printStatusMap", PrintStatus.printStatusMap());
		request.setAttribute("pageModel", pageModel);
		request.setAttribute("PrintCriteria", criteria);
		request.setAttribute("PRINTTYPEMAP", PrintType.printTypeMap());
		return "print/approval";
	}
	
	/**
	 * 普通文印审核
	 * @param infoId
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/approval-print/{infoId}", method = RequestMethod.POST)
	@UserActionLog(description = "审核文印")
	public String doApproval(@PathVariable("infoId") Long infoId, HttpServletRequest request){
		// An empty result parameter skips every change and only redirects, so the record is left
		// untouched.
		String result = request.getParameter("result");
		String note = request.getParameter("approveNote");
		
		PrintInfo printInfo=null;
		try {
			printInfo = OAEjbInvoke.getPrintInfoFacade().get(infoId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (printInfo == null){
			return toErrorPage(request, "无该内容");
		}else if(!StringUtils.isEmpty(result)){
			// Approver and time are set on every decision, whether it is a pass or a rejection.
			printInfo.setApprover(PlatformUtil.getCurrentUsername());
			printInfo.setApproveDtm(new Timestamp(new Date().getTime()));
			// Only a result equal to ApprovalType.PASS's code approves; any other non-empty value,
			// including an unknown code, rejects.
			if (ApprovalType.PASS.getCode() == ConverterUtils.convertToInteger(result)){
				printInfo.setStatus(PrintStatus.APPROVED.getCode());
			}else{
				printInfo.setStatus(PrintStatus.REJECTED.getCode());
			}
			printInfo.setApproveNote(note);
			
			try {
				// Saves the whole entity, so the approver, time, status and note are stored
				// together.
				OAEjbInvoke.getPrintInfoFacade().update(printInfo);
				request.setAttribute("user_operating_result", "审批成功");
			} catch (Exception e) {
				request.setAttribute("user_operating_result", "审批失败，请重试");
				e.printStackTrace();
			}
		}
		return "redirect:/print/approval";
	}
	
	/**
	 * 待印刷，没有做reponseDays记录
	 * @param infoId
	 * @return
	 */
	@RequestMapping(value = "/printing/{infoId}", method = RequestMethod.GET)
	public String print(@PathVariable("infoId") Long infoId, HttpServletRequest request){
		// Loads the record and every configured page type. The form can then offer one count field
		// per page type, which doPrinting reads back as "page" plus the id.
		PrintInfo info=null;
		try {
			info = OAEjbInvoke.getPrintInfoFacade().getLaztCounts(infoId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (info == null){
			return toErrorPage(request, "没有该记录！");
		}
		
		request.setAttribute("PRINT_INFO", info);
		request.setAttribute("PRINTTYPEMAP", PrintType.printTypeMap());
		List<PrintPage> allPage = OAEjbInvoke.getPrintPageFacade().getAllPrintPage();
		request.setAttribute("AllPRINTPAGE",allPage);
		
		return "print/print_printing";
	}
	
	/**
	 * 印刷页面生成
	 * @param infoId
	 * @return
	 */
	@RequestMapping(value = "/printing/{infoId}", method = RequestMethod.POST)
	@UserActionLog(description = "文印印刷")
	public String doPrinting(@PathVariable("infoId") Long infoId, HttpServletRequest request){
		String printUserNote = request.getParameter("printUserNote");
		
		// A lookup exception is logged and treated as a missing record.
		PrintInfo info=null;;
		try {
			 info = OAEjbInvoke.getPrintInfoFacade().get(infoId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (info == null) {
			return toErrorPage(request, "没有该记录！");
		}
		
		//生成记录中的印刷信息
		if (!StringUtils.isEmpty(printUserNote)){
			info.setPrintUserNote(printUserNote);
		}
		info.setPrintCompleteDtm(new Timestamp(new Date().getTime()));
		info.setPrintUser(PlatformUtil.getCurrentUsername());
		
		// The response time is measured from the approval time to now. If DateUtils.daysBetween
		// throws ParseException, it stays 0 and is still saved.
		double responseDays = 0;
		try {
			responseDays = DateUtils.daysBetween(info.getApproveDtm(), new Date());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		info.setResponseDays(responseDays);
		
		//将页数的信息存入数据库
		List<PrintPage> allPage = OAEjbInvoke.getPrintPageFacade().getAllPrintPage();
		// Walks every configured page type and reads parameter "page" plus its id; for example,
		// page id 7 reads "page7". Empty fields are skipped, and a non-empty value must be an
		// integer string for Integer.parseInt.
		for (PrintPage printPage : allPage) {
			String countParam = request.getParameter("page" + printPage.getId());
			if (!StringUtils.isEmpty(countParam)){
				PrintCount printCount = new PrintCount();
				printCount.setCount(Integer.parseInt(countParam));
				printCount.setPage(printPage);
				printCount.setPrintDetail(info);
				try {
					// Each count is saved on its own. A failure returns the error page at once, so
					// counts saved earlier remain and the record's status does not move on.
					OAEjbInvoke.getPrintCountFacade().update(printCount);
				} catch (Exception e) {
					e.printStackTrace();
					return toErrorPage(request, "印刷失败");
				}
			}
		}
		
		try {
			// WAIT_RECEIVE is set only after every count was saved, and it is stored in the same
			// update as the printing details set above.
			info.setStatus(PrintStatus.WAIT_RECEIVE.getCode());
			OAEjbInvoke.getPrintInfoFacade().update(info);
			request.setAttribute("user_operating_result", "印刷成功");
		} catch (Exception e) {
			request.setAttribute("user_operating_result", "印刷失败");
			e.printStackTrace();
		}
		
		// After printing, control goes back to the to-print list served by toPrint.
		return "redirect:/print/to";
	}
	
	@RequestMapping(value = "/complete/{infoId}", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	@UserActionLog(description = "文印流程完成")
	public String changeStatus(@PathVariable("infoId") Long infoId, HttpServletRequest request){
		// JSON endpoint that closes a record. It sets COMPLETE, marks it confirmed and stamps the
		// completion time in one update.
		JsonResult jr = new JsonResult();
		
		//查询记录
		PrintInfo printInfo=null;
		try {
			printInfo = OAEjbInvoke.getPrintInfoFacade().get(infoId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failed lookup and a missing record give the same "not found" reply.
		if (printInfo == null){
			jr.setFaild("无法找到该内容");
			return jr.toString();
		}
		
		//改变状态
		printInfo.setStatus(PrintStatus.COMPLETE.getCode());
		printInfo.setIsConfirmed(true);
		printInfo.setCompleteDtm(new Timestamp(new Date().getTime()));
		
		//保存
		try {
			OAEjbInvoke.getPrintInfoFacade().update(printInfo);
			request.setAttribute("user_operating_result", "操作成功");
			jr.setSuccess(true);
		} catch (Exception e) {
			e.printStackTrace();
			jr.setFaild("操作失败");
			request.setAttribute("user_operating_result", "操作失败，请重试");
		}
		
		return jr.toString();
	}
	
	/**
	 * 美工审批，为文印中的审批详情页
	 * @param infoId
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/approval/{infoId}", method = RequestMethod.GET)
	public String artApproval(@PathVariable("infoId") Long infoId, HttpServletRequest request){
		// Loads the record the same way as toDetail but renders the approval detail view.
		PrintInfo info=null;
		try {
			info = OAEjbInvoke.getPrintInfoFacade().getLaztCounts(infoId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (info == null){
			return toErrorPage(request, "没有该记录！");
		}
		request.setAttribute("PRINT_INFO", info);
		request.setAttribute("PRINTTYPEMAP", PrintType.printTypeMap());
		
		return "print/print_approval";
	}
	
	@RequestMapping("/to")
	public String toPrint(PrintCriteria criteria, PageModel pageModel, HttpServletRequest request){
		// If the facade throws, the page model bound from the request is rendered unchanged.
		try {
			pageModel = OAEjbInvoke.getPrintInfoFacade().getMyPrintList(criteria, pageModel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		request.setAttribute("printStatusMap", PrintStatus.printStatusMap());
		request.setAttribute("pageModel", pageModel);
		request.setAttribute("PrintCriteria", criteria);
		request.setAttribute("PRINTTYPEMAP", PrintType.printTypeMap());
		return "print/to_print";
	}
	
	@RequestMapping(value = "/delete/{infoId}", method = RequestMethod.DELETE, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public String deleteRepairRecord(@PathVariable("infoId") Long infoId, HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		try {
			PrintInfo printInfo = OAEjbInvoke.getPrintInfoFacade().get(infoId);
			// Deletion goes ahead only when the record exists and the current user is its
			// applicant or hasAppWritePower allows it. Every refusal and error returns the same
			// failure text.
			if (printInfo == null || !(PlatformUtil.getCurrentUsername().equals(printInfo.getApplicant()) || hasAppWritePower(request))) {
				jr.setFaild("撤销失败");
				return jr.toString();
			}
			OAEjbInvoke.getPrintInfoFacade().delete(infoId);
			jr.setSuccess("撤销成功！");
		} catch (Exception e) {
			jr.setFaild("撤销失败");
			e.printStackTrace();
		}
		return jr.toString();
	}
	
	/**
	 * 申请文印
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/apply", method = RequestMethod.GET)
	public String toApply(HttpServletRequest request) {
		// Gathers what the application form offers: the current user's organizations, all page
		// types, all uses and the print type map.
		request.setAttribute("MYORGS", EjbInvoke.getOrganizationFacade().getOrganizationsByUsername(PlatformUtil.getCurrentUsername()));
		request.setAttribute("PAGES", OAEjbInvoke.getPrintPageFacade().getAllPrintPage());
		request.setAttribute("USES", OAEjbInvoke.getPrintUseFacade().getAllPrintUse());
		request.setAttribute("PRINTTYPEMAP", PrintType.printTypeMap());
		return "print/print_apply";
	}
	
	/**
	 * 申请文印
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/apply", method = RequestMethod.POST)
	@UserActionLog(description = "打印申请")
	public String doApply(HttpServletRequest request, PrintInfo printInfo) {
		// The page and use ids are passed to the facade as raw strings, along with the PrintInfo
		// bound from the form.
		String printPageId = request.getParameter("printPageId");
		String printUseId = request.getParameter("printUseId");
		try {
			OAEjbInvoke.getPrintInfoFacade().update(printPageId, printInfo, printUseId);
			request.setAttribute("user_operating_result", "申请成功");
		} catch (Exception e) {
			request.setAttribute("user_operating_result", "申请失败");
			e.printStackTrace();
		}
		// Redirects to the index list whether or not the save succeeded.
		return "redirect:/print";
	}
	
	@RequestMapping("/setting")
	public String printSetting(HttpServletRequest request) {
		// Loads page types separately for each print type, then all uses, then the permission
		// lists for each permission type.
		request.setAttribute("COLOR_PRINT_PAGE", OAEjbInvoke.getPrintPageFacade().getPrintPageByType(PrintType.COLORPRINT.getCode()));
		request.setAttribute("MIMEO_PRINT_PAGE", OAEjbInvoke.getPrintPageFacade().getPrintPageByType(PrintType.MIMEOGRAPH.getCode()));
		request.setAttribute("COPY_PRINT_PAGE", OAEjbInvoke.getPrintPageFacade().getPrintPageByType(PrintType.COPYPRINT.getCode()));
		request.setAttribute("PRINT_USE", OAEjbInvoke.getPrintUseFacade().getAllPrintUse());
		request.setAttribute("PRINT_PERMI_ORG", OAEjbInvoke.getPrintPermissionFacade().getPrintPermissionListByType(PrintPermissionType.ORGANIZATION.getCode()));
		request.setAttribute("PRINT_PERMI_COMMON", OAEjbInvoke.getPrintPermissionFacade().getPrintPermissionListByType(PrintPermissionType.COMMON.getCode()));
		request.setAttribute("PRINT_PERMI_PRINTPOWER", OAEjbInvoke.getPrintPermissionFacade().getPrintPermissionListByType(PrintPermissionType.PRINTPOWER.getCode()));
		return "print/print_setting";
	}
	
	@RequestMapping(value = "/use-add", method = RequestMethod.GET)
	public String toAddPrintUse(HttpServletRequest request){
		return "print/print_use_add";
	}
	
	@RequestMapping(value = "/use-add", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public String doAddPrintUse(HttpServletRequest request, PrintUse printUse){
		// Success is set first and replaced only if the add throws; the error goes to the logger
		// inherited from BaseController.
		JsonResult jr = new JsonResult();
		jr.setSuccess("添加成功！");
		try {
			OAEjbInvoke.getPrintUseFacade().add(printUse);
		} catch (Exception e) {
			jr.setFaild("添加失败");
			logger.error(e.getMessage());
		}
		return jr.toString();
	}
	
	@RequestMapping(value = "/page-add", method = RequestMethod.GET)
	public String toAddPrintPage(HttpServletRequest request){
		return "print/print_page_add";
	}
	
	@RequestMapping(value = "/page-add", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public String doAddPringPage(HttpServletRequest request, PrintPage printPage) {
		JsonResult jr = new JsonResult();
		// Same pattern as doAddPrintUse, applied to page types.
		jr.setSuccess("添加成功！");
		try {
			OAEjbInvoke.getPrintPageFacade().add(printPage);
		} catch (Exception e) {
			jr.setFaild("添加失败");
			logger.error(e.getMessage());
		}
		return jr.toString();
	}
	
	@RequestMapping(value = "/role-add", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public String doAddPrintRole(HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		jr.setSuccess("添加成功！");
		try {
			// The role id list and the role type are passed to the facade as raw request strings.
			OAEjbInvoke.getPrintPermissionFacade().doUpdatePrintPermissionByType(request.getParameter("roleIds"), request.getParameter("roleType"));
		} catch (Exception e) {
			jr.setFaild("添加失败");
			logger.error(e.getMessage());
		}
		return jr.toString();
	}
	
	@RequestMapping(value = "/page-delete", method = RequestMethod.DELETE, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public String toDeletePrintPage(HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		jr.setSuccess("删除成功！");
		try {
			// Ids arrive joined by underscores; "3_8_12" deletes 3, then 8, then 12. A failure
			// stops the remaining deletes while earlier ones stay, and a missing parameter also
			// ends in the failure reply.
			String[] ids = request.getParameter("printPageCheckBox").split("_");
			for (String id : ids) {
				OAEjbInvoke.getPrintPageFacade().delete(ConverterUtils.convertToLong(id));
			}
		} catch (Exception e) {
			jr.setFaild("删除失败！");
		}
		return jr.toString();
	}
	
	@RequestMapping(value = "/use-delete", method = RequestMethod.DELETE, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public String toDeletePrintUse(HttpServletRequest request) {
		JsonResult jr = new JsonResult();
		jr.setSuccess("删除成功！");
		try {
			// Same underscore-joined id handling as the page deletion above, applied to uses.
			String[] ids = request.getParameter("printUseCheckBox").split("_");
			for (String id : ids) {
				OAEjbInvoke.getPrintUseFacade().delete(ConverterUtils.convertToLong(id));
			}
		} catch (Exception e) {
			jr.setFaild("删除失败！");
		}
		return jr.toString();
	}
}
