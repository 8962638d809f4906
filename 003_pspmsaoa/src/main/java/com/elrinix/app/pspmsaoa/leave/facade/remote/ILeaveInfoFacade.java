/*
 * Declares the leave-record calls a client can make, on top of the generic add, update, delete and
 * get inherited from the base facade.
 */
package com.elrinix.app.pspmsaoa.leave.facade.remote;

import com.elrinix.app.pspmsaoa.leave.entity.LeaveInfo;
import com.elrinix.app.pspmsaoa.leave.vo.StatisticsVo;
import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.platform.vo.PageModel;

import java.util.List;

/**
 * 请假信息管理Remote Facade接口
 *
 */
public interface ILeaveInfoFacade extends IBaseFacade<LeaveInfo> {

    /**
     * Uses the page model's offset and page size for the page, and returns that model with its
     * rows and total set.
     */
    PageModel getLeaves(String key, String leaveUserId, String approvalUserId, Long orgId, PageModel pageModel);

    PageModel myApprovalLeaves(PageModel pageModel);

    boolean hasApprovalPower(Long leaveId);

    int getLeaveCount();

    List<StatisticsVo> statistics(String startTime, String endTime);

    List<StatisticsVo> statisticsOrg(String startTime, String endTime);
}
