/*
 * Reads and deletes a user's personal module records. The read returns the user's modules ordered
 * by sort ascending. The delete builds a bulk HQL statement from the entity's simple name and runs
 * it through the inherited createQueryWithoutReturn.
 */
package com.elrinix.app.pspmsaoa.main.dao.impl;

import com.elrinix.app.pspmsaoa.main.dao.IPersonalModuleDao;
import com.elrinix.app.pspmsaoa.main.entity.PersonalModule;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.HqlUtils;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "personalModuleDao")
public class PersonalModuleDaoImpl extends BaseDaoImpl implements IPersonalModuleDao {
	protected Class<PersonalModule> entityClass = PersonalModule.class;

	/**
	 * 通过用户id获取用户自定义模板
	 *
	 */
	@Override
	public List<PersonalModule> getPersonalModuleByUserId(String userId) {
		return getResultList(entityClass, " where " + "o.userId = ?", HqlUtils.createOrderBy("sort", OrderByType.ASC), userId);
	}

	/* (non-Javadoc)
	 * @see com.elrinix.app.pspmsaoa.main.dao.IPersonalModuleDao#deleteByUserId(java.lang.String)
	 */
	@Override
	public void deleteByUserId(String userId) throws Exception {
		// Builds "delete PersonalModule where userId = ?" with userId bound positionally, removing
		// every row for that user in one statement without loading the entities.
		StringBuffer hql = new StringBuffer();
		hql.append("delete").append(" ").append(entityClass.getSimpleName()).append(" ").append("where ").append("userId").
		append(" = ").append("?");
		createQueryWithoutReturn(hql.toString(), userId);
	}
}
