package com.elrinix.app.pspmsaoa.message.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;
import com.elrinix.app.pspmsaoa.message.entity.MessageClassification;

public interface IMessageClassificationDao extends IBaseDao {

	/**
	 * Parent, type and sort position together select a single classification.
	 */
	public abstract MessageClassification getBySort(Long pid, Integer classificationType, Integer sort)
			throws Exception;
}
