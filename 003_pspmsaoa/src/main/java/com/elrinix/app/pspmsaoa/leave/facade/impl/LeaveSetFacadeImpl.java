/*
 * Gives leave-settings operations a remote and a local interface on one stateless bean, passing
 * each call straight to the injected settings service. Basic CRUD exceptions reach the caller,
 * while the two query methods get their fallbacks from the service.
 */
package com.elrinix.app.pspmsaoa.leave.facade.impl;

import com.elrinix.app.pspmsaoa.leave.entity.LeaveSet;
import com.elrinix.app.pspmsaoa.leave.facade.local.ILeaveSetLocalFacade;
import com.elrinix.app.pspmsaoa.leave.facade.remote.ILeaveSetFacade;
import com.elrinix.app.pspmsaoa.leave.service.ILeaveSetService;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * 请假设置Remote Facade接口实现
 *
 */
@Stateless
@Remote(ILeaveSetFacade.class)
@Local(ILeaveSetLocalFacade.class)
public class LeaveSetFacadeImpl implements ILeaveSetFacade, ILeaveSetLocalFacade {
    @EJB
    private ILeaveSetService leaveSetService;

    @Override
    public LeaveSet add(LeaveSet obj) throws Exception {
        return leaveSetService.add(obj);
    }

    @Override
    public LeaveSet update(LeaveSet obj) throws Exception {
        return leaveSetService.update(obj);
    }

    @Override
    public void delete(Object objkey) throws Exception {
        leaveSetService.delete(objkey);
    }

    @Override
    public LeaveSet get(Object primaryKey) throws Exception {
        return leaveSetService.get(primaryKey);
    }

    @Override
    public List<LeaveSet> getLeaveSet() {
        return leaveSetService.getLeaveSet();
    }

    /**
     * The service turns a failed query into 0, so 0 here can mean either a stored value or a
     * failure.
     */
    @Override
    public Integer lastSetEndHours() {
        return leaveSetService.lastSetEndHours();
    }
}
