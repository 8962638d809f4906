/*
 * Stateless bean returning every course relation of one resource as a list ordered by relation id,
 * empty when none exist.
 */
package com.elrinix.elearning.facade.impl;

import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import com.elrinix.elearning.entity.resource.ResourceZxjx01Relation;
import com.elrinix.elearning.facade.local.ResourceZxjx01RelationFacadeLocal;

/**
 * 资源与课程关系查询
 */
@Stateless
@Local({ ResourceZxjx01RelationFacadeLocal.class })
public class ResourceZxjx01RelationFacadeImpl implements ResourceZxjx01RelationFacadeLocal {

	@PersistenceContext
	private EntityManager em;

	@SuppressWarnings("unchecked")
	@Override
	public List<ResourceZxjx01Relation> getResourceZxjx01RelationsByResourceId(String resourceId) {
		// Ordering by the generated id keeps repeated calls in the same order.
		Query query = em.createQuery("select o from ResourceZxjx01Relation as o where o.resourceId = ? order by o.id");
		// A null resourceId matches no rows, since "= NULL" is never true in SQL.
		query.setParameter(1, resourceId);
		return (List<ResourceZxjx01Relation>) query.getResultList();
	}

}
