/*
 * Service contract behind the power facade; its three cid-keyed methods match the facade's one for
 * one.
 */
package com.elrinix.app.pspmsaoa.repair.service;

import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.repair.entity.RepairPower;

import java.util.List;

public interface IRepairPowerService extends IBaseService<RepairPower> {

	void deleteByCid(Long cid) throws Exception;

	List<RepairPower> getRepairPowers(Long cid);

	boolean hasPowerByCid(Long cid);
}
