/*
 * Declares the schedule queries: date windows given as strings plus a type code for the general,
 * day, week and month views; a keyword-filtered page of the current user's schedules with its
 * matching count; today's count for a type; and the number of schedules in a category.
 */
package com.elrinix.app.pspmsaoa.schedule.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;
import com.elrinix.app.pspmsaoa.schedule.entity.Schedule;

import java.util.List;

public interface IScheduleDao extends IBaseDao{

	public List<Schedule> getSchedulesByDateAndType(String startDate,
			String endTime, Integer type) throws Exception ;

	public List<Schedule> getDaySchedulesByDateAndType(String startDate,
			String endTime, Integer type, Integer week) throws Exception ;

	public List<Schedule> getWeekSchedulesByDateAndType(String startDate,
			String endTime, Integer type) throws Exception ;

	public List<Schedule> getMonthSchedulesByDateAndType(String startDate,
			String endTime, Integer type) throws Exception ;

	public List<Schedule> getSchedules(int offset, int pageSize, Integer type,
			String key) throws Exception ;

	public int getScheduleCount(Integer type, String key) throws Exception;

	public int getCurrentDateScheduleByType(Integer type) throws Exception ;
	
	public  int getScheduleCountByCategoryId(Long categoryId) throws Exception ;
}
