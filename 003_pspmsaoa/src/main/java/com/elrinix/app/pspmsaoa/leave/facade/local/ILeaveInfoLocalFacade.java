package com.elrinix.app.pspmsaoa.leave.facade.local;

import com.elrinix.app.pspmsaoa.leave.facade.remote.ILeaveInfoFacade;

/**
 * 请假信息管理Local Facade接口
 *
 */
public interface ILeaveInfoLocalFacade extends ILeaveInfoFacade {

}
