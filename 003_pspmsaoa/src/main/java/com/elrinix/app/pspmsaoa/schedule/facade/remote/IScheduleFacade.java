package com.elrinix.app.pspmsaoa.schedule.facade.remote;

import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.app.pspmsaoa.schedule.common.enums.ScheduleType;
import com.elrinix.app.pspmsaoa.schedule.entity.Schedule;
import com.elrinix.platform.vo.PageModel;

import java.util.List;
import java.util.Map;

/**
 * 说明：人员日程计划服务接口
 */
public interface IScheduleFacade extends IBaseFacade<Schedule> {

	/**
	 * 获取某天，某天类型范围内的计划列表
	 * @param starttime 开始时间
	 * @param endtime 结束时间
	 * @param type 计划类型
	 * @return 日程计划列表
	 * */
	public List<Schedule> getSchedulesByDateAndType(String starttime,
			String endtime, ScheduleType type);
	
	/**
	 * 获取日视图信息
	 * @param starttime 开始时间
	 * @param type 计划类型
	 * @return 以天为单位的日程计划列表
	 * */
	public Map<Integer, List<Schedule>> getDayScheduleMap(String starttime,
			ScheduleType type);

	/**
	 * 获取某个时间段内的总日程信息
	 * @param startDate 开始时间
	 * @param endDate 结束时间
	 * @param type 计划类型
	 * @return 以，类型为key, 日程计划列表为value
	 * */
	public Map<String, List<Schedule>> getTermScheduleMap(String startDate,String endDate,Integer type);

	/**
	 * 获取周视图信息
	 * @param startDate  开始时间
	 * @param endDate 结束时间
	 * @param type 计划类型
	 * @return 以，类型为key, 日程计划列表为value
	 * */
	public Map<Integer, List<Schedule>> getWeekScheduleMap(String startDate,
			String endDate, ScheduleType type);
	
	/**
	 * 获取月视图信息
	 * @param yearMonthDate 月视图查询
	 * @param type 计划类型
	 * @return 以，类型为key, 日程计划列表为value
	 * */
	public Map<Integer, List<Schedule>> getMonthScheduleMap(String yearMonthDate,
			ScheduleType type);
	
	
	/**
	 * 说明：获得个人日程信息
	 * @param pageModel 分页参数
	 * @param type 计划类型
	 * @param key 日程快速过滤字段
	 * @return 个人日程信息
	 */
	public PageModel getPersonalSchedul(PageModel pageModel,
			ScheduleType type,String key);
	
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
