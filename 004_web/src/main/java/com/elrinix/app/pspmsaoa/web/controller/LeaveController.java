/*
 * Spring MVC controller under /leave for leave requests: listing them, applying and editing,
 * deleting, approving, marking a return from leave, editing the approval-range settings and
 * showing statistics. Page handlers put their data into request attributes and return a view name,
 * while POST and DELETE handlers return a JsonResult as text. All reads and writes go through
 * facades from OAEjbInvoke and EjbInvoke, and the current user comes from PlatformUtil. Wherever a
 * form sends whole days, they are turned into hours as days times LeaveConstants.oneDays plus the
 * hours field.
 */
package com.elrinix.app.pspmsaoa.web.controller;

import com.elrinix.app.pspmsaoa.leave.common.constants.LeaveConstants;
import com.elrinix.app.pspmsaoa.leave.common.enums.ApprovalType;
import com.elrinix.app.pspmsaoa.leave.common.enums.LeaveViewType;
import com.elrinix.app.pspmsaoa.leave.common.enums.StatisticsType;
import com.elrinix.app.pspmsaoa.leave.entity.LeaveInfo;
import com.elrinix.app.pspmsaoa.leave.entity.LeaveSet;
import com.elrinix.app.pspmsaoa.main.common.enums.ApprovalStatus;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.platform.common.constants.AppIdConstants;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.JsonResult;
import com.elrinix.platform.vo.PageModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/leave")
public class LeaveController extends BaseController {

    /**
     * Builds the leave list page from the optional key, orgId and viewType parameters, plus flags
     * that tell the view what the user may do.
     */
    @RequestMapping
    public String index(HttpServletRequest request, PageModel pageModel) {
        String key = request.getParameter("key");
        String orgId = request.getParameter("orgId");
        String viewType = request.getParameter("viewType");

        // 没有写权限且未指定viewType时，默认只看自己的请假
        if (!hasAppWritePower(request) && StringUtils.isEmpty(viewType)) {
            viewType = LeaveViewType.MY.name();
        }

        // Both stay empty unless viewType matches MY or APPROVE, ignoring case, and at most one of
        // them gets the current username.
        String leaveUserId = "";
        String approvalUserId = "";
        if (LeaveViewType.MY.name().equalsIgnoreCase(viewType)) {
            leaveUserId = PlatformUtil.getCurrentUsername();
        } else if (LeaveViewType.APPROVE.name().equalsIgnoreCase(viewType)) {
            approvalUserId = PlatformUtil.getCurrentUsername();
        }

        // The approval list is fetched on every request, and a non-empty result sets CANAPPROVE.
        // In APPROVE view this same result is also the page that is shown, because the getLeaves
        // call below is skipped.
        pageModel = OAEjbInvoke.getLeaveInfoFacade().myApprovalLeaves(pageModel);
        if (pageModel.getTotalRecord() > 0) {
            request.setAttribute("CANAPPROVE", true);
        }


        if (!StringUtils.isEmpty(approvalUserId)) {
            request.setAttribute("ALLPOWER", true);
        } else {
            // Runs for every view except APPROVE, and its result replaces the page fetched above.
            pageModel = OAEjbInvoke.getLeaveInfoFacade().getLeaves(key, leaveUserId, null, ConverterUtils.convertToLong(orgId), pageModel);
        }

        // get appUserName
        try {
            // Maps each approver id on the current page to that user's display name, or to an
            // empty string if the user lookup returns null. Repeated approver ids are looked up
            // again and overwrite the same key. If anything throws, the exception is only printed
            // and APPROVALUSERNAMEMAP is not set, but the page still renders.
            Map<String, String> approvalUserNameMap = new HashMap<String, String>();
            List<LeaveInfo> leaveInfos = (List<LeaveInfo>) pageModel.getPageData();
            for (LeaveInfo leaveInfo : leaveInfos) {
                if (!StringUtils.isEmpty(leaveInfo.getApprovalUserId())) {
                    Jctb0201 user = EjbInvoke.getUserFacade().get(leaveInfo.getApprovalUserId());
                    approvalUserNameMap.put(leaveInfo.getApprovalUserId(), user == null ? "" : user.getJctb020101());
                }
            }

            request.setAttribute("APPROVALUSERNAMEMAP", approvalUserNameMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        request.setAttribute("key", key);
        request.setAttribute("pageModel", pageModel);
        request.setAttribute("VIEWTYPE", viewType);
        request.setAttribute("leaveUserId", leaveUserId);
        request.setAttribute("approvalUserId", approvalUserId);

        // Set from the application facade for the leave app, separately from the hasAppWritePower
        // check used above.
        request.setAttribute("HASLEAVEPOWER", EjbInvoke.getApplicationFacade().hasAppWriteActionForMe(AppIdConstants.LEAVE));
        return "leave/index";
    }

    /**
     * Dashboard module: count goes to the PageModel constructor and all four getLeaves filters are
     * null.
     */
    @RequestMapping(value = "/index-module/{count}")
    public String toIndexModule(@PathVariable("count") Integer count, HttpServletRequest request) {
        PageModel pageModel = new PageModel(count);

        pageModel = OAEjbInvoke.getLeaveInfoFacade().getLeaves(null
                , null
                , null
                , null
                , pageModel);

        request.setAttribute("pageModel", pageModel);

        request.setAttribute("HASLEAVEPOWER", EjbInvoke.getApplicationFacade().hasAppWriteActionForMe(AppIdConstants.LEAVE));
        return "leave/index_module";
    }

    /**
     * 请假申请
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/apply", method = RequestMethod.GET)
    public String apply(HttpServletRequest request) {
        // An id means an existing request is being edited. If it is missing, the form opens empty,
        // and if loading fails the error is printed and the form still opens without "leave".
        String id = request.getParameter("id");
        if (!StringUtils.isEmpty(id)) {
            try {
                LeaveInfo leaveInfo = OAEjbInvoke.getLeaveInfoFacade().get(ConverterUtils.convertToLong(id));
                request.setAttribute("leave", leaveInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Organisations of the current user, which the view can offer for the request.
        List<Organization> orgs = EjbInvoke.getOrganizationFacade().getOrganizationsByUsername(PlatformUtil.getCurrentUsername());
        request.setAttribute("orgs", orgs);
        return "leave/apply";
    }

    @RequestMapping(value = "/apply", method = RequestMethod.POST, produces = "application/json")
    @ResponseBody
    public String doApply(LeaveInfo leaveInfo, HttpServletRequest request) {
        JsonResult jr = new JsonResult();
        String leaveDays = request.getParameter("leaveDays");

        // Example: leaveDays "2" and a bound leaveHours of 3 store 2 * oneDays + 3 hours.
        if (leaveInfo != null && !StringUtils.isEmpty(leaveDays)) {
            leaveInfo.setLeaveHours(ConverterUtils.convertToInteger(leaveDays) * LeaveConstants.oneDays + leaveInfo.getLeaveHours());
        }

        try {
            // A new request is checked against a blank LeaveInfo. An existing one must exist and
            // belong to the current user, or the update is refused with no write.
            LeaveInfo stored = leaveInfo.getId() == null ? new LeaveInfo() : OAEjbInvoke.getLeaveInfoFacade().get(leaveInfo.getId());
            if (stored == null || (leaveInfo.getId() != null && !PlatformUtil.getCurrentUsername().equals(stored.getLeaveUserId()))) {
                jr.setFaild("更新失败");
                return jr.toString();
            }
            // The three approval fields always come from the stored record, so for a new request
            // they come from the blank object, whatever the form posted for them.
            leaveInfo.setApprovalResult(stored.getApprovalResult());
            leaveInfo.setApprovalNote(stored.getApprovalNote());
            leaveInfo.setApprovalUserId(stored.getApprovalUserId());
            // The owner is always the current user, whatever leaveUserId was bound from the form.
            leaveInfo.setLeaveUserId(PlatformUtil.getCurrentUsername());
            OAEjbInvoke.getLeaveInfoFacade().update(leaveInfo);
            jr.setSuccess("更新成功");
        } catch (Exception e) {
            jr.setFaild("更新失败");
            e.printStackTrace();
        }

        return jr.toString();
    }

    @RequestMapping(value = "/apply/{leaveId}", method = RequestMethod.DELETE, produces = "application/json")
    @ResponseBody
    public String delApply(@PathVariable("leaveId") Long leaveId, HttpServletRequest request) {
        JsonResult jr = new JsonResult();
        try {
            LeaveInfo leaveInfo = OAEjbInvoke.getLeaveInfoFacade().get(leaveId);
            // Deleting is allowed for the owner of the request or for a user with write power on
            // the app. A missing record gives the same failure message.
            if (leaveInfo == null || (!PlatformUtil.getCurrentUsername().equals(leaveInfo.getLeaveUserId()) && !hasAppWritePower(request))) {
                jr.setFaild("删除失败");
                return jr.toString();
            }
            OAEjbInvoke.getLeaveInfoFacade().delete(leaveId);
            jr.setSuccess("删除成功");
        } catch (Exception e) {
            jr.setFaild("删除失败");
            e.printStackTrace();
        }

        return jr.toString();
    }

    @RequestMapping(value = "/setting", method = RequestMethod.GET)
    public String setting(HttpServletRequest request) {
        // The settings page lists every approval range from getLeaveSet.
        List<LeaveSet> lists = OAEjbInvoke.getLeaveSetFacade().getLeaveSet();

        request.setAttribute("lists", lists);
        return "leave/setting";
    }

    @RequestMapping(value = "/setting/{settingId}", method = RequestMethod.DELETE, produces = "application/json")
    @ResponseBody
    public String delSetting(@PathVariable("settingId") Long settingId, HttpServletRequest request) {
        JsonResult jr = new JsonResult();

        try {
            // The reply reports failure only if the facade throws.
            OAEjbInvoke.getLeaveSetFacade().delete(settingId);
            jr.setSuccess("删除成功");
        } catch (Exception e) {
            jr.setFaild("删除失败");
            e.printStackTrace();
        }
        return jr.toString();
    }

    @RequestMapping(value = "/setting-approval", method = RequestMethod.GET)
    public String settingApproval(HttpServletRequest request) {
        String id = request.getParameter("id");

        // With an id, the stored setting is edited. Otherwise a new one is prefilled to start at
        // the end hours returned by lastSetEndHours.
        if (!StringUtils.isEmpty(id)) {
            try {
                request.setAttribute("leaveSet", OAEjbInvoke.getLeaveSetFacade().get(ConverterUtils.convertToLong(id)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LeaveSet leaveSet = new LeaveSet();
            leaveSet.setStartLeaveHours(OAEjbInvoke.getLeaveSetFacade().lastSetEndHours());
            request.setAttribute("leaveSet", leaveSet);
        }

        return "leave/setting_approval";
    }

    @RequestMapping(value = "/setting-approval", method = RequestMethod.POST, produces = "application/json")
    @ResponseBody
    public String doSettingApproval(LeaveSet leaveSet, HttpServletRequest request) {
        JsonResult jr = new JsonResult();
        String startLeaveDays = request.getParameter("startLeaveDays");
        String endLeaveDays = request.getParameter("endLeaveDays");

        // Both bounds use the same conversion as doApply. A bound whose day field is empty keeps
        // only its bound hours value.
        if (!StringUtils.isEmpty(startLeaveDays)) {
            leaveSet.setStartLeaveHours(ConverterUtils.convertToInteger(startLeaveDays) * LeaveConstants.oneDays + leaveSet.getStartLeaveHours());
        }

        if (!StringUtils.isEmpty(endLeaveDays)) {
            leaveSet.setEndLeaveHours(ConverterUtils.convertToInteger(endLeaveDays) * LeaveConstants.oneDays + leaveSet.getEndLeaveHours());
        }

        try {
            // The failure text tells the user to check the start and end range, and any exception
            // from update leads to it.
            OAEjbInvoke.getLeaveSetFacade().update(leaveSet);
            jr.setSuccess("更新成功");
        } catch (Exception e) {
            jr.setFaild("更新失败,请检查开始区间或者结束区间是否存在，重试！");
            e.printStackTrace();
        }
        return jr.toString();
    }

    @RequestMapping(value = "/statistics/{type}", method = RequestMethod.GET)
    public String statistics(@PathVariable("type") Integer type, HttpServletRequest request) {
        String download = request.getParameter("download");
        String startTime = request.getParameter("startTime");
        String endTime = request.getParameter("endTime");

        // COUNT is set for both statistics types.
        request.setAttribute("COUNT",OAEjbInvoke.getLeaveInfoFacade().getLeaveCount());

        // The USER code selects per-user statistics, and any other type code selects
        // per-organisation statistics. Both take the raw startTime and endTime strings.
        if(StatisticsType.USER.getCode() == type){
            request.setAttribute("statistics",OAEjbInvoke.getLeaveInfoFacade().statistics(startTime,endTime));
        }else{
            request.setAttribute("statistics",OAEjbInvoke.getLeaveInfoFacade().statisticsOrg(startTime,endTime));
        }

        request.setAttribute("type",type);
        request.setAttribute("startTime",startTime);
        request.setAttribute("endTime",endTime);
        request.setAttribute("typeMap",StatisticsType.statisticsTypeMap());

        // download=xls renders a spreadsheet view that gets the same attributes. Any other value,
        // including none, renders the normal page.
        if("xls".equals(download)){
            return "leave/statistics_xls";
        }
        return "leave/statistics";
    }

    @RequestMapping(value = "/approval/{id}", method = RequestMethod.GET)
    public String approval(@PathVariable("id") Long id, HttpServletRequest request) {
        // Only passes the id to the approval form, with no power check here; doApproval does that
        // check.
        request.setAttribute("id", id);
        return "leave/approval";
    }


    /**
     * approval
     *
     * @param id
     * @param request
     * @return
     */
    @RequestMapping(value = "/approval/{id}", method = RequestMethod.POST, produces = "application/json")
    @ResponseBody
    public String doApproval(@PathVariable("id") Long id, HttpServletRequest request) {
        String result = request.getParameter("result");
        String note = request.getParameter("note");

        JsonResult jr = new JsonResult();

        try {
            // The power check runs before the record is loaded. A refusal and an exception show
            // the same failure text.
            if (!OAEjbInvoke.getLeaveInfoFacade().hasApprovalPower(id)) {
                jr.setFaild("审批失败,请重试");
                return jr.toString();
            }
            LeaveInfo leaveInfo = OAEjbInvoke.getLeaveInfoFacade().get(id);
            // If the record is missing, neither success nor failure is set on the reply.
            if (leaveInfo != null) {
                // Only a result equal to the PASS code is recorded as passed, and any other value
                // is stored as a refusal.
                if (ApprovalType.PASS.getCode() == ConverterUtils.convertToInteger(result)) {
                    leaveInfo.setApprovalResult(ApprovalStatus.PASS.getCode());
                } else {
                    leaveInfo.setApprovalResult(ApprovalStatus.REFUSE.getCode());
                }

                leaveInfo.setApprovalNote(note);
                // The approver is recorded as the current user, together with the note, on the
                // same update.
                leaveInfo.setApprovalUserId(PlatformUtil.getCurrentUsername());

                OAEjbInvoke.getLeaveInfoFacade().update(leaveInfo);
                jr.setSuccess("审批成功");
            }
        } catch (Exception e) {
            jr.setFaild("审批失败,请重试");
            e.printStackTrace();
        }

        return jr.toString();
    }


    @RequestMapping(value = "/resumption/{id}", method = RequestMethod.POST, produces = "application/json")
    @ResponseBody
    public String resumption(@PathVariable("id") Long id, HttpServletRequest request) {
        JsonResult jr = new JsonResult();

        try {
            LeaveInfo leaveInfo = OAEjbInvoke.getLeaveInfoFacade().get(id);
            // Sets the resumption flag and saves the record. As in doApproval, a missing record
            // leaves the reply with neither success nor failure set.
            if (leaveInfo != null) {
                leaveInfo.setResumptionLeave(true);
                OAEjbInvoke.getLeaveInfoFacade().update(leaveInfo);
                jr.setSuccess("销假成功");
            }
        } catch (Exception e) {
            jr.setFaild("销假失败");
            e.printStackTrace();
        }

        return jr.toString();
    }
}
