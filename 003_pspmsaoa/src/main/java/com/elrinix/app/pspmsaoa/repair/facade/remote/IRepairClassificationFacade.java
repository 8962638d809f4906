/*
 * Remote contract for repair classifications: the base operations plus lookups by RepairType and
 * pid, returned as a list, a count or a Long-to-String map, together with one-step reordering up
 * or down.
 */
package com.elrinix.app.pspmsaoa.repair.facade.remote;

import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.app.pspmsaoa.repair.common.enums.RepairType;
import com.elrinix.app.pspmsaoa.repair.entity.RepairClassification;

import java.util.List;
import java.util.Map;

public interface IRepairClassificationFacade extends
		IBaseFacade<RepairClassification> {

	List<RepairClassification> getClassificationByTypeAndPid(
			RepairType type, Long pid);

	int getClassificationCountByTypeAndPid(RepairType type, Long pid);

	Map<Long, String> getClassificationMapByTypeAndPid(RepairType type, Long pid);
	
	void changeSortToUp(Long classiId) throws Exception;
	
	void changeSortToDown(Long classiId) throws Exception;
}
