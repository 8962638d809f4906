/*
 * Adds one query to BaseDaoImpl: the highest Role id, read with JPQL max on the EntityManager
 * injected here.
 */
package com.elrinix.platform.dao.impl;

import com.elrinix.platform.dao.IRoleDao;
import com.elrinix.platform.entity.Role;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

@Stateless(name = "roleDao")
public class RoleDaoImpl extends BaseDaoImpl implements IRoleDao {

	protected Class<Role> entityClass = Role.class;

    @PersistenceContext
	protected EntityManager em;

	@Override
	public Long selectMaxRoleId() {
		Query query = em.createQuery(new StringBuilder("select max(id) from ").append(entityClass.getSimpleName()).toString());
		Object obj = query.getSingleResult();
		// max over an empty table gives null, which is returned as is; otherwise the value is
		// parsed into a Long through its string form.
		return obj != null ? Long.parseLong(obj.toString()) : null;
	}
}
