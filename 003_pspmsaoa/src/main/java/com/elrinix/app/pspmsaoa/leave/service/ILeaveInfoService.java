/*
 * Service contract behind the leave facade; its implementation runs in container transactions and
 * logs query failures instead of throwing them.
 */
package com.elrinix.app.pspmsaoa.leave.service;

import com.elrinix.app.pspmsaoa.leave.entity.LeaveInfo;
import com.elrinix.app.pspmsaoa.leave.vo.StatisticsVo;
import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.platform.vo.PageModel;

import java.util.List;

/**
 * 请假信息管理Service接口
 *
 */
public interface ILeaveInfoService extends IBaseService<LeaveInfo> {

    PageModel getLeaves(String key, String leaveUserId, String approvalUserId, Long orgId, PageModel pageModel);

    PageModel myApprovalLeaves(PageModel pageModel);

    /**
     * In the implementation, false means either no matching approval role or an error during the
     * lookup.
     */
    boolean hasApprovalPower(Long leaveId);

    int getLeaveCount();

    List<StatisticsVo> statistics(String startTime, String endTime);

    List<StatisticsVo> statisticsOrg(String startTime, String endTime);
}
