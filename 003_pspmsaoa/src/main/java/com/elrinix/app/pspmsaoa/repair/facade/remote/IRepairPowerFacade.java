/*
 * Remote contract for repair power records, adding cid-keyed deletion, listing and an existence
 * check to the base operations.
 */
package com.elrinix.app.pspmsaoa.repair.facade.remote;

import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.app.pspmsaoa.repair.entity.RepairPower;

import java.util.List;

public interface IRepairPowerFacade extends IBaseFacade<RepairPower> {
	
	void deleteByCid(Long cid) throws Exception;
	
	List<RepairPower> getRepairPowers(Long cid);
	
	boolean hasPowerByCid(Long cid);
}
