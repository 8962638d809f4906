package com.elrinix.app.pspmsaoa.schedule.facade.remote;

import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.app.pspmsaoa.schedule.common.enums.ScheduleType;
import com.elrinix.app.pspmsaoa.schedule.entity.ScheduleCategoryType;

import java.util.List;

/**
 * 类描述：人员日程类别 远程调用接口
 */
public interface IScheduleCategoryTypeFacade extends IBaseFacade<ScheduleCategoryType>{
	
	/**
	 * 根据计划类型获取日程计划类别
	 * @return 日程计划类别
	 * */
	public List<ScheduleCategoryType> scheduleCategoryTypeListByType(ScheduleType scheduleType);
}
