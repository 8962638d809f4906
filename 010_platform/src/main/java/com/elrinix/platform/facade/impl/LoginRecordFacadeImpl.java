/*
 * Forwards login record operations from remote and local EJB clients to the injected
 * ILoginRecordService. Besides create, read, update and delete, it passes on three more calls.
 * These are clearing every record, a paged search by user id with a begin and end time given as
 * strings, and a logout record call that takes no arguments.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.entity.LoginRecord;
import com.elrinix.platform.facade.local.ILoginRecordLocalFacade;
import com.elrinix.platform.facade.remote.ILoginRecordFacade;
import com.elrinix.platform.service.ILoginRecordService;
import com.elrinix.platform.vo.PageModel;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(ILoginRecordFacade.class)
@Local(ILoginRecordLocalFacade.class)
public class LoginRecordFacadeImpl implements ILoginRecordFacade,
		ILoginRecordLocalFacade {
	
	@EJB
	private ILoginRecordService loginRecordService;

	@Override
	public LoginRecord add(LoginRecord obj) throws Exception {
		return loginRecordService.add(obj);
	}

	@Override
	public LoginRecord update(LoginRecord obj) throws Exception {
		return loginRecordService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		loginRecordService.delete(objkey);
	}

	@Override
	public LoginRecord get(Object primaryKey) throws Exception {
		return loginRecordService.get(primaryKey);
	}

	@Override
	public void deleteAll() {
		loginRecordService.deleteAll();
	}

	/**
	 * The time bounds arrive as strings and reach the service unchanged, together with the
	 * PageModel that the service fills and returns.
	 */
	@Override
	public PageModel searchLoginRecordPageModel(String userId,
			String beginTime, String endTime, PageModel pageModel)
			throws Exception {
		return loginRecordService.searchLoginRecordPageModel(userId, beginTime, endTime, pageModel);
	}

	@Override
	public void logoutRecord() {
		loginRecordService.logoutRecord();
	}
}
