/*
 * Service contract for leave settings, with the same extra methods as the settings facade.
 */
package com.elrinix.app.pspmsaoa.leave.service;

import com.elrinix.app.pspmsaoa.leave.entity.LeaveSet;
import com.elrinix.app.pspmsaoa.main.service.IBaseService;

import java.util.List;

/**
 * 请假设置Service接口
 *
 */
public interface ILeaveSetService extends IBaseService<LeaveSet> {
    List<LeaveSet> getLeaveSet();

    Integer lastSetEndHours();
}
