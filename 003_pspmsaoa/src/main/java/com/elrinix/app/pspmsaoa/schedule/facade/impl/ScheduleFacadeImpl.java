/*
 * Presents schedule planning CRUD and queries as a stateless EJB with remote and local views,
 * forwarding each call to the injected schedule service. Query methods that take a ScheduleType
 * convert it to its integer code before delegating, because the service contract is keyed by
 * Integer. The lists, maps and page models they return come straight from the service.
 * getTermScheduleMap already receives an Integer and passes it through without conversion.
 */
package com.elrinix.app.pspmsaoa.schedule.facade.impl;

import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.app.pspmsaoa.schedule.common.enums.ScheduleType;
import com.elrinix.app.pspmsaoa.schedule.entity.Schedule;
import com.elrinix.app.pspmsaoa.schedule.facade.local.IScheduleLocalFacade;
import com.elrinix.app.pspmsaoa.schedule.facade.remote.IScheduleFacade;
import com.elrinix.app.pspmsaoa.schedule.service.IScheduleService;
import com.elrinix.platform.vo.PageModel;

import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * 人员日程计划实现接口
 *
 */
@Stateless
@Remote(IScheduleFacade.class)
@Local(value={IScheduleLocalFacade.class})
public class ScheduleFacadeImpl implements IScheduleFacade,IScheduleLocalFacade {

	@EJB
	private IScheduleService scheduleService;

	@Override
	public Schedule add(Schedule obj) throws Exception {
		return scheduleService.add(obj);
	}

	@Override
	public Schedule update(Schedule obj) throws Exception {
		return scheduleService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		scheduleService.delete(objkey);
	}

	@Override
	public Schedule get(Object primaryKey) throws Exception {
		return scheduleService.get(primaryKey);
	}

	@Override
	public List<Schedule> getSchedulesByDateAndType(String startDate, String endTime, ScheduleType type) {
		// A null type throws NullPointerException here. The same holds for the day, week, month
		// and personal-schedule methods below, which also call getCode() on the type.
		return scheduleService.getSchedulesByDateAndType(startDate, endTime,type.getCode());
	}
	@Override
	public Map<Integer, List<Schedule>> getDayScheduleMap(String startDate, ScheduleType type) {
		return scheduleService.getDayScheduleMap(startDate,type.getCode());
	}
	@Override
	public Map<Integer, List<Schedule>> getWeekScheduleMap(String startDate, String endDate, ScheduleType type) {
		return scheduleService.getWeekScheduleMap(startDate, endDate,type.getCode());
	}
	@Override
	public Map<Integer, List<Schedule>> getMonthScheduleMap(String yearMonthDate, ScheduleType type) {
		return scheduleService.getMonthScheduleMap(yearMonthDate,type.getCode());
	}

	@Override
	public PageModel getPersonalSchedul(PageModel pageModel, ScheduleType type, String key) {
		// The caller's pageModel and key go to the service, and whatever PageModel the service
		// returns is handed back unchanged.
		return scheduleService.getPersonalSchedul(pageModel, type.getCode(),key);
	}

	
	@Override
	public List<ToDoListView> getToDoListView() {
		return scheduleService.getToDoListView();
	}
	
	@Override
	public int getScheduleCountByCategoryId(Long categoryId) {
		return scheduleService.getScheduleCountByCategoryId(categoryId);
	}

	@Override
	public Map<String, List<Schedule>> getTermScheduleMap(String sartDate, String endDate, Integer type) {
		// Unlike the other queries, type is an Integer passed through unchanged, so a null value
		// reaches the service instead of failing here.
		return scheduleService.getTermScheduleMap(sartDate, endDate, type);
	}

}
