package com.elrinix.app.pspmsaoa.schedule.service;

import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.schedule.entity.ScheduleAppedix;

/**
 * 类描述：人员日程附件 　service接口
 */
public interface IScheduleAppedixService extends IBaseService<ScheduleAppedix>{
	
	/**
	 * 说明：删除附件
	 * @param scheduleId 日程id
	 * @param fileId 附件id
	 * */
	public void delAppedix(Long scheduleId, String fileId);
}
