package com.elrinix.app.pspmsaoa.leave.facade.local;

import com.elrinix.app.pspmsaoa.leave.facade.remote.ILeaveSetFacade;

/**
 * 请假设置Local Facade接口
 *
 */
public interface ILeaveSetLocalFacade extends ILeaveSetFacade {

}
