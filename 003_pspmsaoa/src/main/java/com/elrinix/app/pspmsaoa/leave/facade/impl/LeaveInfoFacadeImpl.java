/*
 * Exposes leave-record operations as one stateless session bean reachable through both a remote
 * and a local business interface. Every method passes its arguments unchanged to the injected
 * leave service and returns its result. All querying, permission checking and error handling
 * happen in that service. Add, update, delete and get let the service's checked exceptions reach
 * the caller, while the query methods rely on the service catching its own failures.
 */
package com.elrinix.app.pspmsaoa.leave.facade.impl;

import com.elrinix.app.pspmsaoa.leave.entity.LeaveInfo;
import com.elrinix.app.pspmsaoa.leave.facade.local.ILeaveInfoLocalFacade;
import com.elrinix.app.pspmsaoa.leave.facade.remote.ILeaveInfoFacade;
import com.elrinix.app.pspmsaoa.leave.service.ILeaveInfoService;
import com.elrinix.app.pspmsaoa.leave.vo.StatisticsVo;
import com.elrinix.platform.vo.PageModel;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * 请假信息管理Remote Facade接口实现
 *
 */
@Stateless
@Remote(ILeaveInfoFacade.class)
@Local(ILeaveInfoLocalFacade.class)
public class LeaveInfoFacadeImpl implements ILeaveInfoFacade, ILeaveInfoLocalFacade {
    /**
     * Injected by the EJB container before any business method runs.
     */
    @EJB
    private ILeaveInfoService leaveInfoService;

    @Override
    public LeaveInfo add(LeaveInfo obj) throws Exception {
        return leaveInfoService.add(obj);
    }

    @Override
    public LeaveInfo update(LeaveInfo obj) throws Exception {
        return leaveInfoService.update(obj);
    }

    @Override
    public void delete(Object objkey) throws Exception {
        leaveInfoService.delete(objkey);
    }

    @Override
    public LeaveInfo get(Object primaryKey) throws Exception {
        return leaveInfoService.get(primaryKey);
    }

    /**
     * The service fills the given page model with one page of rows and the count of all matching
     * rows, then returns it. If a query fails, the model comes back unfilled or only partly
     * filled.
     */
    @Override
    public PageModel getLeaves(String key, String leaveUserId, String approvalUserId, Long orgId, PageModel pageModel) {
        return leaveInfoService.getLeaves(key, leaveUserId, approvalUserId, orgId, pageModel);
    }

    @Override
    public int getLeaveCount() {
        return leaveInfoService.getLeaveCount();
    }

    @Override
    public List<StatisticsVo> statistics(String startTime, String endTime) {
        return leaveInfoService.statistics(startTime, endTime);
    }

    @Override
    public List<StatisticsVo> statisticsOrg(String startTime, String endTime) {
        return leaveInfoService.statisticsOrg(startTime, endTime);
    }

    /**
     * False covers both a user without a matching approval role and a failed lookup.
     */
    @Override
    public boolean hasApprovalPower(Long leaveId) {
        return leaveInfoService.hasApprovalPower(leaveId);
    }

    @Override
    public PageModel myApprovalLeaves(PageModel pageModel) {
        return leaveInfoService.myApprovalLeaves(pageModel);
    }
}
