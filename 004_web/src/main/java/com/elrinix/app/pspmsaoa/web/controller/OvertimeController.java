/*
 * Handles overtime requests under /overtime: paged lists, detail, the apply form and its save,
 * deletion, approval and date-range statistics. Access depends on hasAppWritePower from
 * BaseController. Users without it default to their own list and may delete only their own
 * records, and approval requires it. Saving an application copies the approval fields from the
 * stored record, so only doApproval changes them. Statistics default to the month up to now, and
 * can be rendered as a spreadsheet view.
 */
package com.elrinix.app.pspmsaoa.web.controller;

import com.elrinix.app.pspmsaoa.main.common.enums.ApprovalStatus;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.app.pspmsaoa.overtime.common.enums.OverTimeViewType;
import com.elrinix.app.pspmsaoa.overtime.common.enums.StatisticsType;
import com.elrinix.app.pspmsaoa.overtime.entity.OvertimeInfo;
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

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/overtime")
public class OvertimeController extends BaseController
{

	@RequestMapping
	public String index(HttpServletRequest request,
			PageModel pageModel)
	{
		String applyUser = request.getParameter("applyUser");
		String viewType = request.getParameter("viewType");
		// Without write power and without an explicit viewType, the list falls back to the user's
		// own records.
		if (!this.hasAppWritePower(request) && StringUtils.isEmpty(viewType))
		{
			viewType = "MY";
		}
		String overtimeUserId = "";
		String approvalUserId  = "";
		// In the MY view the applyUser filter is replaced by the current username; otherwise the
		// request's applyUser, possibly null, goes to the query as given.
		if (OverTimeViewType.MY.name().equalsIgnoreCase(viewType))
		{
			overtimeUserId = PlatformUtil.getCurrentUsername();
			applyUser = overtimeUserId;
		}

		pageModel = OAEjbInvoke.getOvertimeInfoFacade().getOverTimesByApplyUser(applyUser, pageModel);

		request.setAttribute("applyUser", applyUser);
		request.setAttribute("pageModel", pageModel);
		request.setAttribute("VIEWTYPE", viewType);
		request.setAttribute("overtimeUserId", overtimeUserId);
		// approvalUserId is never assigned here and is always sent as an empty string.
		request.setAttribute("approvalUserId", approvalUserId);

		return "overtime/index";
	}
	/**
	 * 模块显示
	 * @param count
	 * @param request
	 * @param pageModel
	 * @return
	 */
	@RequestMapping("/index-module/{count}")
	public String toIndexModule(@PathVariable("count") Integer count,HttpServletRequest request,PageModel pageModel){
		
		String applyUser = request.getParameter("applyUser");
		String viewType = request.getParameter("viewType");
		String overtimeUserId = "";
		String approvalUserId  = "";
		// The page size comes from the path, so a module asking for 5 entries gets a 5-row page.
		pageModel.setPageSize(count);
		// Unlike index, this endpoint has no write-power fallback, so without viewType=MY it lists
		// by the request's applyUser.
		if (OverTimeViewType.MY.name().equalsIgnoreCase(viewType))
		{
			overtimeUserId = PlatformUtil.getCurrentUsername();
			applyUser = overtimeUserId;
		}
		pageModel = OAEjbInvoke.getOvertimeInfoFacade().getOverTimesByApplyUser(applyUser, pageModel);

		request.setAttribute("applyUser", applyUser);
		request.setAttribute("pageModel", pageModel);
		request.setAttribute("VIEWTYPE", viewType);
		request.setAttribute("overtimeUserId", overtimeUserId);
		request.setAttribute("approvalUserId", approvalUserId);

		return "overtime/index_module";
	}
	/**
	 * 详细
	 * @param id
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/detail/{id}", method = RequestMethod.GET)
	public String toDetail(@PathVariable("id") Long id, HttpServletRequest request)
	{
		try
		{
			OvertimeInfo overtimeInfo = OAEjbInvoke.getOvertimeInfoFacade().get(id);
			request.setAttribute("overtime", overtimeInfo);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return "overtime/detail";
	}

	/**
	 * 申请加班
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/apply", method = RequestMethod.GET)
	public String apply(HttpServletRequest request){
		
		String id = request.getParameter("id");
		if ( !StringUtils.isEmpty(id))
		{
			try
			{
				// A failed lookup is only printed, and the form then opens without the overtime
				// attribute, as for a new application.
				OvertimeInfo overtimeInfo = OAEjbInvoke.getOvertimeInfoFacade().get(ConverterUtils.convertToLong(id));
				request.setAttribute("overtime", overtimeInfo);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		List<Organization> orgs = EjbInvoke.getOrganizationFacade().getOrganizationsByUsername(PlatformUtil.getCurrentUsername());
		request.setAttribute("orgs", orgs);
		
		return "overtime/apply";
	}
	/**
	 * 申请加班请求
	 * @param overtimeInfo
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "/apply", method = RequestMethod.POST, produces = "application/json")
	public String doApply(OvertimeInfo overtimeInfo, HttpServletRequest request)
	{
		JsonResult jr = new JsonResult();

		try
		{
			// A new application starts from a blank OvertimeInfo, while an edit loads the stored
			// record.
			OvertimeInfo stored = overtimeInfo.getId() == null ? new OvertimeInfo() : OAEjbInvoke.getOvertimeInfoFacade().get(overtimeInfo.getId());
			// Saving fails if the id matches no record or the record's applyUser is not the
			// current user.
			if (stored == null || (overtimeInfo.getId() != null && !PlatformUtil.getCurrentUsername().equals(stored.getApplyUser())))
			{
				jr.setFaild("操作失败");
				return jr.toString();
			}
			// The approval result, note and approver are copied from the stored record, discarding
			// any posted values, and the applicant is forced to the current user.
			overtimeInfo.setApprovalResult(stored.getApprovalResult());
			overtimeInfo.setApprovalNote(stored.getApprovalNote());
			overtimeInfo.setApprovalUserId(stored.getApprovalUserId());
			overtimeInfo.setApplyUser(PlatformUtil.getCurrentUsername());
			// update handles both the new and the existing case.
			OAEjbInvoke.getOvertimeInfoFacade().update(overtimeInfo);

			jr.setSuccess("操作成功!");
		}
		catch (Exception e)
		{
			jr.setFaild("操作失败", e);
			e.printStackTrace();
		}
		return jr.toString();
	}
	/**
	 * 加班申请删除
	 * @param overtimeId
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "/apply/{overtimeId}", method = RequestMethod.DELETE, produces = "application/json")
	public String delApply(@PathVariable("overtimeId") Long overtimeId, HttpServletRequest request){
	
		JsonResult jr = new JsonResult();
		try
		{
			OvertimeInfo overtimeInfo = OAEjbInvoke.getOvertimeInfoFacade().get(overtimeId);
			// Deletion is allowed for users with write power or for the applicant; a missing
			// record is reported as a failure.
			if (overtimeInfo == null || (!this.hasAppWritePower(request)
					&& !PlatformUtil.getCurrentUsername().equals(overtimeInfo.getApplyUser())))
			{
				jr.setFaild("删除失败");
				return jr.toString();
			}
			OAEjbInvoke.getOvertimeInfoFacade().delete(overtimeId);
			jr.setSuccess("删除成功");
		}
		catch (Exception e)
		{
			jr.setFaild("删除失败");
			e.printStackTrace();
		}
		return jr.toString();
	}
	/**
	 * 审批
	 * @param id
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/approval/{id}", method = RequestMethod.GET)
	public String toApproval(@PathVariable("id") Long id, HttpServletRequest request)
	{
		request.setAttribute("id", id);
		return "overtime/approval";
	}

	/**
	 * 审批
	 * @param id
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "/approval/{id}", method = RequestMethod.POST, produces = "application/json")
	public String doApproval(@PathVariable("id") Long id, HttpServletRequest request)
	{
		String result = request.getParameter("result");
		String note = request.getParameter("note");
		JsonResult jr = new JsonResult();
		// The write-power check comes before any lookup, so unauthorized users get the same
		// message as a failed approval.
		if (!this.hasAppWritePower(request))
		{
			jr.setFaild("审批失败,请重试");
			return jr.toString();
		}
		try
		{
			OvertimeInfo overtimeInfo = OAEjbInvoke.getOvertimeInfoFacade().get(id);
			// If no record matches, no status is set on jr.
			if (overtimeInfo != null)
			{
				// Only the PASS code approves; any other number is recorded as REFUSE.
				if (ApprovalStatus.PASS.getCode() == ConverterUtils.convertToInteger(result))
				{
					overtimeInfo.setApprovalResult(ApprovalStatus.PASS.getCode());
				}
				else
				{
					overtimeInfo.setApprovalResult(ApprovalStatus.REFUSE.getCode());
				}
				overtimeInfo.setApprovalNote(note);
				overtimeInfo.setApprovalUserId(PlatformUtil.getCurrentUsername());

				OAEjbInvoke.getOvertimeInfoFacade().update(overtimeInfo);

				jr.setSuccess("审批成功");
			}
		}
		catch (Exception e)
		{
			jr.setFaild("审批失败,请重试");
			e.printStackTrace();
		}
		return jr.toString();
	}

	private Date _GetStartDate(HttpServletRequest request)
	{
		Date startDate = null;
		try
		{
			// A parse error is swallowed and treated like a missing parameter.
			startDate = DateUtils.getDateFromString(request.getParameter("startTime"),
					"yyyy-MM-dd");
		}
		catch (RuntimeException e)
		{
		}
		// The default start is one month before now.
		if (startDate == null)
			startDate = DateUtils.nMonthsAfterNowDate(-1);
		return startDate;
	}

	private Date _GetEndDate(HttpServletRequest request)
	{
		Date endDate = null;
		try
		{
			endDate = DateUtils.getDateFromString(request.getParameter("endTime"), "yyyy-MM-dd");
		}
		catch (RuntimeException e)
		{
		}
		// The default end is the current moment.
		if (endDate == null)
			endDate = new Date();
		return endDate;
	}

	/**
	 * 加班统计
	 * 
	 * @param type
	 *            统计类型
	 */
	@RequestMapping(value = "/statistics/{type}", method = RequestMethod.GET)
	public String statistics(@PathVariable("type") Integer type, HttpServletRequest request)
	{
		String download = request.getParameter("download");
		Date startTime = _GetStartDate(request);
		Date endTime = _GetEndDate(request);
		
		// COUNT is the overall total and ignores the chosen date range.
		request.setAttribute("COUNT", OAEjbInvoke.getOvertimeInfoFacade().getAllOvertimeCount());

		// Only the USER type code gives per-user figures; any other type gives per-organization
		// figures.
		if (StatisticsType.USER.getCode() == type) {
			request.setAttribute("statistics", OAEjbInvoke
					.getOvertimeInfoFacade().statisticsUserByStartAndEndTime(
							startTime, endTime));
		} else {
			request.setAttribute("statistics", OAEjbInvoke
					.getOvertimeInfoFacade().statisticsOrgByStartAndEndTime(
							startTime, endTime));
		}

		request.setAttribute("type", type);
		// The dates actually used, including defaults, are formatted back so the form shows the
		// effective range.
		request.setAttribute("startTime", DateUtils.getDateString(startTime,"yyyy-MM-dd"));
		request.setAttribute("endTime", DateUtils.getDateString(endTime,"yyyy-MM-dd"));
		request.setAttribute("typeMap", StatisticsType.statisticsTypeMap());

		// download=xls renders the spreadsheet view with the same attributes.
		if ("xls".equals(download)) {
			return "overtime/statistics_xls";
		} else {
			return "overtime/statistics";
		}
	}
}
