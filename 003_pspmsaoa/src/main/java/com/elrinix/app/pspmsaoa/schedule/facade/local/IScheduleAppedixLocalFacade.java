package com.elrinix.app.pspmsaoa.schedule.facade.local;

import com.elrinix.app.pspmsaoa.schedule.facade.remote.IScheduleAppedixFacade;

/**
 * 类描述：人员日程附件 门面接口
 */
public interface IScheduleAppedixLocalFacade extends IScheduleAppedixFacade{
	
}
