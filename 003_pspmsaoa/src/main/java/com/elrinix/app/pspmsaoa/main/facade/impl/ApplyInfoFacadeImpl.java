/*
 * Exposes ApplyInfo add, update, delete and get through both a remote and a local EJB view,
 * passing each call and its result unchanged to the injected service bean.
 */
package com.elrinix.app.pspmsaoa.main.facade.impl;

import com.elrinix.app.pspmsaoa.main.entity.ApplyInfo;
import com.elrinix.app.pspmsaoa.main.facade.local.IApplyInfoLocalFacade;
import com.elrinix.app.pspmsaoa.main.facade.remote.IApplyInfoFacade;
import com.elrinix.app.pspmsaoa.main.service.IApplyInfoService;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IApplyInfoFacade.class)
@Local(IApplyInfoLocalFacade.class)
public class ApplyInfoFacadeImpl implements IApplyInfoFacade, IApplyInfoLocalFacade {
	/**
	 * Injected by the container; every method below is a one-line forward to it.
	 */
	@EJB
	private IApplyInfoService applyInfoService;

	@Override
	public ApplyInfo add(ApplyInfo obj) throws Exception{
		return  applyInfoService.add(obj);
	}
	@Override
	public ApplyInfo update(ApplyInfo obj) throws Exception{
		return  applyInfoService.update(obj);
	}
	@Override
	public void delete(Object objkey) throws Exception{
		applyInfoService.delete(objkey);
	}
	@Override
	public ApplyInfo get(Object primaryKey) throws Exception{
		return  applyInfoService.get(primaryKey);
	}
}
