/*
 * Declares the leave-settings calls beyond the generic CRUD inherited from the base facade.
 */
package com.elrinix.app.pspmsaoa.leave.facade.remote;

import com.elrinix.app.pspmsaoa.leave.entity.LeaveSet;
import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;

import java.util.List;

/**
 * 请假设置Remote Facade接口
 *
 */
public interface ILeaveSetFacade extends IBaseFacade<LeaveSet> {
    List<LeaveSet> getLeaveSet();

    Integer lastSetEndHours();
}
