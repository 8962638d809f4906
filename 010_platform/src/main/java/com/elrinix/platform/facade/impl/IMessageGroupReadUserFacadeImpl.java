/*
 * Makes IMessageGroupReadUser records reachable from remote and local EJB clients, offering only
 * create, read, update and delete and handing each straight to the injected
 * IMessageGroupReadUserService. None of the four methods catches anything, so exceptions thrown by
 * the service reach the caller unchanged.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.entity.IMessageGroupReadUser;
import com.elrinix.platform.facade.local.IMessageGroupReadUserLocalFacade;
import com.elrinix.platform.facade.remote.IMessageGroupReadUserFacade;
import com.elrinix.platform.service.IMessageGroupReadUserService;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IMessageGroupReadUserFacade.class)
@Local(IMessageGroupReadUserLocalFacade.class)
public class IMessageGroupReadUserFacadeImpl implements IMessageGroupReadUserFacade,IMessageGroupReadUserLocalFacade{
	
	/**
	 * The container injects this before any call, and the stateless bean holds no other state.
	 */
	@EJB
	private IMessageGroupReadUserService imessageGroupReadUserService;

	@Override
	public IMessageGroupReadUser add(IMessageGroupReadUser obj) throws Exception {
		return imessageGroupReadUserService.add(obj);
	}

	@Override
	public IMessageGroupReadUser update(IMessageGroupReadUser obj) throws Exception {
		return imessageGroupReadUserService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		imessageGroupReadUserService.delete(objkey);
	}

	@Override
	public IMessageGroupReadUser get(Object primaryKey) throws Exception {
		return imessageGroupReadUserService.get(primaryKey);
	}

}
