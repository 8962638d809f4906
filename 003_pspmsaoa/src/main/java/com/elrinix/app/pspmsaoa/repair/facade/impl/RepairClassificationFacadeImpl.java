/*
 * Exposes repair classification operations to EJB clients by forwarding every call unchanged to
 * the injected classification service. The remote view offers the base add, get, update and delete
 * operations, lookups by RepairType and pid, and reordering. The local view adds init, so only
 * local clients can reach it. Both sort-move methods end in the single changeSort service call and
 * differ only in the direction constant they pass.
 */
package com.elrinix.app.pspmsaoa.repair.facade.impl;

import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;
import com.elrinix.app.pspmsaoa.repair.common.enums.RepairType;
import com.elrinix.app.pspmsaoa.repair.entity.RepairClassification;
import com.elrinix.app.pspmsaoa.repair.facade.local.IRepairClassificationLocalFacade;
import com.elrinix.app.pspmsaoa.repair.facade.remote.IRepairClassificationFacade;
import com.elrinix.app.pspmsaoa.repair.service.IRepairClassificationService;

import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * Stateless, so the container may give any pooled instance to any call; nothing per client is kept
 * here, only the injected service reference.
 */
@Stateless
@Remote(IRepairClassificationFacade.class)
@Local(IRepairClassificationLocalFacade.class)
public class RepairClassificationFacadeImpl implements
		IRepairClassificationFacade, IRepairClassificationLocalFacade {
	/**
	 * Injected by the container before any business method runs; every method in this bean
	 * delegates to it.
	 */
	@EJB
	private IRepairClassificationService repairClassificationService;

	@Override
	public RepairClassification add(RepairClassification obj) throws Exception {
		return repairClassificationService.add(obj);
	}

	@Override
	public RepairClassification update(RepairClassification obj)
			throws Exception {
		return repairClassificationService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		repairClassificationService.delete(objkey);
	}

	@Override
	public RepairClassification get(Object primaryKey) throws Exception {
		return repairClassificationService.get(primaryKey);
	}

	@Override
	public List<RepairClassification> getClassificationByTypeAndPid(
			RepairType type, Long pid) {
		return repairClassificationService.getClassificationByTypeAndPid(type,
				pid);
	}

	@Override
	public Map<Long, String> getClassificationMapByTypeAndPid(RepairType type,
			Long pid) {
		return repairClassificationService.getClassificationMapByTypeAndPid(
				type, pid);
	}

	/**
	 * Reachable only through the local interface, since the remote interface does not declare
	 * init.
	 */
	@Override
	public void init() throws Exception {
		repairClassificationService.init();
	}

	@Override
	public int getClassificationCountByTypeAndPid(RepairType type, Long pid) {
		return repairClassificationService.getClassificationCountByTypeAndPid(
				type, pid);
	}

	/**
	 * Passes ChangeSortType.UP to the shared changeSort call; changeSortToDown below is identical
	 * except that it passes DOWN.
	 */
	@Override
	public void changeSortToUp(Long classiId) throws Exception {
		repairClassificationService.changeSort(classiId,
				ChangeSortType.UP);
	}

	@Override
	public void changeSortToDown(Long classiId) throws Exception {
		repairClassificationService.changeSort(classiId,
				ChangeSortType.DOWN);
	}
}
