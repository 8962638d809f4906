package com.elrinix.app.pspmsaoa.schedule.facade.remote;

import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.app.pspmsaoa.schedule.entity.ScheduleAppedix;

/**
 * 类描述：人员日程附件 远程调用接口
 */
public interface IScheduleAppedixFacade extends IBaseFacade<ScheduleAppedix>{
	
	/**
	 * 说明：删除附件
	 * @param scheduleId 日程id
	 * @param fileId 附件id
	 * */
	public void delAppedix(Long scheduleId, String fileId);
}
