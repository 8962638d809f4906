package com.elrinix.app.pspmsaoa.schedule.service;

import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.schedule.entity.ScheduleCategoryType;

import java.util.List;

/**
 * 类描述：人员日程类别 　service接口
 */
public interface IScheduleCategoryTypeService extends IBaseService<ScheduleCategoryType>{
	/**
	 * 根据计划类型获取日程计划类别
	 * @return 日程计划类别
	 * */
	public List<ScheduleCategoryType> scheduleCategoryTypeListByType(Integer scheduleType);
}
