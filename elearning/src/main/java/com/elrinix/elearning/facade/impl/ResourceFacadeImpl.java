/*
 * Stateless bean that builds a query for ThreeResource from whichever ResourceCriteria fields are
 * non-null, binds them as positional parameters, applies paging and returns that page; it also
 * loads a single resource by id.
 */
package com.elrinix.elearning.facade.impl;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import com.elrinix.elearning.common.exception.ThreeException;
import com.elrinix.elearning.entity.resource.ResourceCriteria;
import com.elrinix.elearning.entity.resource.ThreeResource;
import com.elrinix.elearning.facade.local.ResourceFacadeLocalInter;

/**
 * 资源查询. The conditions are added only for the criteria fields that are set, and each bound value
 * follows its condition, so parameter i+1 always matches the i-th "?".
 */
@Stateless
@Local({ ResourceFacadeLocalInter.class })
public class ResourceFacadeImpl implements ResourceFacadeLocalInter {

	@PersistenceContext
	private EntityManager em;

	@SuppressWarnings("unchecked")
	@Override
	public List<ThreeResource> listByCriteria(ResourceCriteria criteria) {
		// "1 = 1" lets every condition start with " and" whether or not one came before; criteria
		// must be non-null, as its getters are called directly.
		StringBuilder hql = new StringBuilder("select o from ThreeResource as o where 1 = 1");
		List<Object> params = new ArrayList<Object>();
		if (criteria.getStatus() != null) {
			hql.append(" and o.status = ?");
			params.add(criteria.getStatus());
		}
		if (criteria.getOpenDegree() != null) {
			hql.append(" and o.openDegree = ?");
			params.add(criteria.getOpenDegree());
		}
		if (criteria.getOwner() != null) {
			hql.append(" and o.owner = ?");
			params.add(criteria.getOwner());
		}
		// o.id breaks ties between equal upload times, giving a stable order across pages.
		hql.append(" order by o.uploadDtm desc, o.id");
		Query query = em.createQuery(hql.toString());
		// Positions start at 1; with status and owner set, status binds to 1 and owner to 2,
		// openDegree taking no slot.
		for (int i = 0; i < params.size(); i++) {
			query.setParameter(i + 1, params.get(i));
		}
		// A null start or page size leaves the query's default (first row, no limit); start 20 and
		// size 10 return rows 21 to 30.
		if (criteria.getStartSize() != null) {
			query.setFirstResult(criteria.getStartSize());
		}
		if (criteria.getPageSize() != null) {
			query.setMaxResults(criteria.getPageSize());
		}
		return (List<ThreeResource>) query.getResultList();
	}

	@Override
	public ThreeResource getResourceById(String id) throws ThreeException {
		try {
			// A null id throws IllegalArgumentException from find and comes back as
			// ThreeException.
			return em.find(ThreeResource.class, id);
		} catch (IllegalArgumentException | PersistenceException e) {
			throw new ThreeException("资源查询失败：" + id, e);
		}
	}

}
