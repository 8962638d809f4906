package com.elrinix.app.pspmsaoa.schedule.service;

import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.app.pspmsaoa.schedule.entity.Schedule;
import com.elrinix.platform.vo.PageModel;

import java.util.List;
import java.util.Map;

/**
 * 类描述：人员日程计划　service接口
 */
public interface IScheduleService extends IBaseService<Schedule>{

	
	/**
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @param type 计划类型
	 * @return 日程计划列表
	 * */
	public List<Schedule> getSchedulesByDateAndType(String startTime,
			 String endTime, Integer type);
	
	/**
	 * 获取日视图信息
	 * @param startTime 开始时间
	 * @param type 计划类型
	 * @return 以天为单位的日程计划列表
	 * */
	public Map<Integer, List<Schedule>> getDayScheduleMap(String startTime, Integer type);
    
	/**
	 * 获取周视图信息
	 * @param startDate  开始时间
	 * @param endDate 结束时间
	 * @param type 计划类型
	 * @return 以，类型为key, 日程计划列表为value
	 * */
	public Map<Integer, List<Schedule>> getWeekScheduleMap(String startDate,
			String endDate, Integer type);
    
	/**
	 * 获取月视图信息
	 * @param yaerMonthDate 月视图查询
	 * @param type 计划类型
	 * @return 以，类型为key, 日程计划列表为value
	 * */
	public Map<Integer, List<Schedule>> getMonthScheduleMap(String yaerMonthDate, Integer type);

	/**
	 * 获取某个时间段内的总日程信息
	 * @param startDate 开始时间
	 * @param endDate 结束时间
	 * @param type 计划类型
	 * @return 以，类型为key, 日程计划列表为value
	 * */
	public Map<String, List<Schedule>> getTermScheduleMap(String startDate,String endDate,Integer type);

	
	/**
	 * 说明：获得个人日程信息
	 * @param pageModel 分页参数
	 * @param type 计划类型
	 * @param key 日程快速过滤字段
	 * @return 个人日程信息
	 */
	public PageModel getPersonalSchedul(PageModel pageModel, Integer type, String key);
    
	/**
	 * 获取首页代办事项
	 * @return 获取首页代办事项
	 */
	public List<ToDoListView> getToDoListView();
	
	
	/**
	 * 根据类型获取日程计划数量
	 * @param categoryId 日程类型
	 * @return 日程计划数量
	 * */
	public int getScheduleCountByCategoryId(Long categoryId);
	
	
}
