/*
 * Service contract behind the classification facade. Beyond the typed lookups and changeSort, it
 * declares hasValue, getMaxRCSortByType and isUsed, which the facade does not forward.
 * getMaxRCSortByType takes its type as a String, unlike the RepairType used by the other methods.
 */
package com.elrinix.app.pspmsaoa.repair.service;

import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;
import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.repair.common.enums.RepairType;
import com.elrinix.app.pspmsaoa.repair.entity.RepairClassification;

import java.util.List;
import java.util.Map;

public interface IRepairClassificationService extends
		IBaseService<RepairClassification> {

	/**
	 * 检查名称是否可用
	 * 
	 * @param type
	 * @param value
	 * @return
	 */
	boolean hasValue(RepairType type, String value);

	public void init() throws Exception;

	/**
	 * 获取分组内部最大的分类排序
	 * 
	 * @param pid
	 * @param type
	 * @return
	 */
	public Long getMaxRCSortByType(Long pid, String type);

	/**
	 * 判断 是否有子类使用
	 * 
	 * @param classiId
	 * @return
	 */
	public boolean isUsed(Long classiId);

	List<RepairClassification> getClassificationByTypeAndPid(
			RepairType type, Long pid);

	int getClassificationCountByTypeAndPid(RepairType type, Long pid);

	Map<Long, String> getClassificationMapByTypeAndPid(RepairType type, Long pid);

	/**
	 * Serves both facade move methods; the direction comes from the ChangeSortType argument rather
	 * than from separate up and down methods.
	 */
	void changeSort(Long classiId,ChangeSortType sortType) throws Exception;
}
