package com.elrinix.app.pspmsaoa.message.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;
import com.elrinix.app.pspmsaoa.message.entity.MessageClassification;

public interface IMessageClassificationDao extends IBaseDao {

	/**
	 * The classification next to classiId, whose sort is sort, in the direction sortType (a
	 * ChangeSortType code); null when there is none.
	 */
	public abstract MessageClassification getBySort(Long classiId, Integer sort, Integer sortType)
			throws Exception;
}
