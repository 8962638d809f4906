/*
 * Forwards unit-history operations from local and remote EJB clients to the injected
 * IUnitHistoryService, adding no checks or conversion of its own.
 */
package com.elrinix.platform.facade.impl;

import com.elrinix.platform.entity.UnitHistory;
import com.elrinix.platform.facade.local.IUnitHistoryLocalFacade;
import com.elrinix.platform.facade.remote.IUnitHistoryFacade;
import com.elrinix.platform.service.IUnitHistoryService;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote({ IUnitHistoryFacade.class })
@Local({ IUnitHistoryLocalFacade.class })
public class UnitHistoryFacadeImpl implements IUnitHistoryLocalFacade, IUnitHistoryFacade {

	// Set by the container; this is the bean's only state.
	@EJB
	private IUnitHistoryService unitHistoryService;

	@Override
	public UnitHistory add(UnitHistory obj) throws Exception {
		return unitHistoryService.add(obj);
	}

	@Override
	public UnitHistory update(UnitHistory obj) throws Exception {
		return unitHistoryService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		unitHistoryService.delete(objkey);
	}

	@Override
	public UnitHistory get(Object primaryKey) throws Exception {
		return unitHistoryService.get(primaryKey);
	}

	// Takes no arguments and declares no checked exceptions; the list comes from the service with
	// no paging or filter applied here.
	@Override
	public List<UnitHistory> findAll() {
		return unitHistoryService.findAll();
	}
}
