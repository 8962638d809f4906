/*
 * Exposes schedule attachment operations as a stateless EJB reachable through both a remote and a
 * local interface, passing each call unchanged to the injected attachment service. The local
 * interface extends the remote one, so one set of methods serves both views, and the service's
 * results and exceptions reach callers as they are.
 */
package com.elrinix.app.pspmsaoa.schedule.facade.impl;

import com.elrinix.app.pspmsaoa.schedule.entity.ScheduleAppedix;
import com.elrinix.app.pspmsaoa.schedule.facade.local.IScheduleAppedixLocalFacade;
import com.elrinix.app.pspmsaoa.schedule.facade.remote.IScheduleAppedixFacade;
import com.elrinix.app.pspmsaoa.schedule.service.IScheduleAppedixService;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * 类描述：人员日程附件 门面实现类
 */
@Stateless
@Remote(IScheduleAppedixFacade.class)
@Local(IScheduleAppedixLocalFacade.class)
public class ScheduleAppedixFacadeImpl implements IScheduleAppedixFacade,IScheduleAppedixLocalFacade{

	/**
	 * The container injects this service, and every method in the bean depends on it.
	 */
	@EJB
	private IScheduleAppedixService scheduleAppedixService;
	@Override
	public ScheduleAppedix add(ScheduleAppedix obj) throws Exception {
		return scheduleAppedixService.add(obj);
	}

	@Override
	public ScheduleAppedix update(ScheduleAppedix obj) throws Exception {
		return scheduleAppedixService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		scheduleAppedixService.delete(objkey);
	}

	@Override
	public ScheduleAppedix get(Object primaryKey) throws Exception {
		return scheduleAppedixService.get(primaryKey);
	}

	@Override
	public void delAppedix(Long scheduleId, String fileId) {
		// Unlike the CRUD methods, this declares no checked exception, so only unchecked failures
		// from the service can reach the caller.
		scheduleAppedixService.delAppedix(scheduleId,fileId);		
	}

}
