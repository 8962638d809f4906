package com.elrinix.app.pspmsaoa.message.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;
import com.elrinix.app.pspmsaoa.message.entity.MessageSubClassification;

import java.util.List;

public interface IMessageSubClassificationDao extends IBaseDao {

	/**
	 * Sub-classifications nest through pid inside a classification; this lists a single level.
	 */
	public abstract List<MessageSubClassification> getSubClassificationByClassificationIdAndPid(
			Long messageClassificationId, Long pid) throws Exception;

	public abstract void deleteById(Long id) throws Exception;

	/**
	 * Same lookup as the classification getBySort, among the siblings of classiId: the same
	 * classification and the same pid.
	 */
	public abstract MessageSubClassification getBySort(Long classiId, Long pid, Integer sort,
			Integer sortType) throws Exception;

	public abstract Integer getMaxSubClassificationByType(Long classificationId) throws Exception;
}
