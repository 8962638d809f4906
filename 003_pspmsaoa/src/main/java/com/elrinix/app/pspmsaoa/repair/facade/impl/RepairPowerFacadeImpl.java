/*
 * Serves repair power records to remote and local EJB clients, forwarding each call to the
 * injected power service with arguments and results unchanged. Besides the base add, get, update
 * and delete, it offers deletion, listing and an existence check, each keyed by a cid value.
 */
package com.elrinix.app.pspmsaoa.repair.facade.impl;

import com.elrinix.app.pspmsaoa.repair.entity.RepairPower;
import com.elrinix.app.pspmsaoa.repair.facade.local.IRepairPowerLocalFacade;
import com.elrinix.app.pspmsaoa.repair.facade.remote.IRepairPowerFacade;
import com.elrinix.app.pspmsaoa.repair.service.IRepairPowerService;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IRepairPowerFacade.class)
@Local(IRepairPowerLocalFacade.class)
public class RepairPowerFacadeImpl implements IRepairPowerFacade,
		IRepairPowerLocalFacade {
	/**
	 * Container-injected service that every method here delegates to; the bean itself holds no
	 * other state.
	 */
	@EJB
	private IRepairPowerService repairPowerService;

	@Override
	public RepairPower add(RepairPower obj) throws Exception {
		return repairPowerService.add(obj);
	}

	@Override
	public RepairPower update(RepairPower obj) throws Exception {
		return repairPowerService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		repairPowerService.delete(objkey);
	}

	@Override
	public RepairPower get(Object primaryKey) throws Exception {
		return repairPowerService.get(primaryKey);
	}

	/**
	 * Forwards the cid to the service's deletion method; any exception thrown there propagates to
	 * the caller.
	 */
	@Override
	public void deleteByCid(Long cid) throws Exception {
		repairPowerService.deleteByCid(cid);
	}

	@Override
	public List<RepairPower> getRepairPowers(Long cid) {
		return repairPowerService.getRepairPowers(cid);
	}

	@Override
	public boolean hasPowerByCid(Long cid) {
		return repairPowerService.hasPowerByCid(cid);
	}
}
