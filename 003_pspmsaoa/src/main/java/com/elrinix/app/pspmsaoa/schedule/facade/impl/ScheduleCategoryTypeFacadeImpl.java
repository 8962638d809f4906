/*
 * Serves schedule category records through a stateless EJB with remote and local views, delegating
 * each call to the injected category service. Add, update, delete and get pass straight through.
 * The type lookup first turns the ScheduleType enum into its code, because the service layer takes
 * an Integer.
 */
package com.elrinix.app.pspmsaoa.schedule.facade.impl;

import com.elrinix.app.pspmsaoa.schedule.common.enums.ScheduleType;
import com.elrinix.app.pspmsaoa.schedule.entity.ScheduleCategoryType;
import com.elrinix.app.pspmsaoa.schedule.facade.local.IScheduleCategoryTypeLocalFacade;
import com.elrinix.app.pspmsaoa.schedule.facade.remote.IScheduleCategoryTypeFacade;
import com.elrinix.app.pspmsaoa.schedule.service.IScheduleCategoryTypeService;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * 类描述：人员日程类别实现类
 */
@Stateless
@Remote(IScheduleCategoryTypeFacade.class)
@Local(IScheduleCategoryTypeLocalFacade.class)
public class ScheduleCategoryTypeFacadeImpl implements IScheduleCategoryTypeFacade,IScheduleCategoryTypeLocalFacade{

	/**
	 * The container injects this service, and it backs every method in this bean.
	 */
	@EJB
	private IScheduleCategoryTypeService scheduleCategoryTypeService;
	@Override
	public ScheduleCategoryType add(ScheduleCategoryType obj) throws Exception {
		return scheduleCategoryTypeService.add(obj);
	}

	@Override
	public ScheduleCategoryType update(ScheduleCategoryType obj) throws Exception {
		return scheduleCategoryTypeService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		scheduleCategoryTypeService.delete(objkey);
	}

	@Override
	public ScheduleCategoryType get(Object primaryKey) throws Exception {
		return scheduleCategoryTypeService.get(primaryKey);
	}

	@Override
	public List<ScheduleCategoryType> scheduleCategoryTypeListByType(ScheduleType scheduleType) {
		// scheduleType must not be null, because getCode() is called on it directly and a null
		// argument throws NullPointerException before the service is reached.
		return scheduleCategoryTypeService.scheduleCategoryTypeListByType(scheduleType.getCode());
	}

}
