/*
 * Stateless bean returning every knowledge-base relation of one resource, ordered by relation id;
 * an unknown resource gives an empty list.
 */
package com.elrinix.elearning.facade.impl;

import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import com.elrinix.elearning.entity.resource.ResourceKnowledgeBaseRelation;
import com.elrinix.elearning.facade.local.ResourceKnowledgeBaseRelationFacadeLocal;

/**
 * 资源与知识库关系查询. The knowledge base and its point come with each relation (many-to-one, eager).
 */
@Stateless
@Local({ ResourceKnowledgeBaseRelationFacadeLocal.class })
public class ResourceKnowledgeBaseRelationFacadeImpl implements ResourceKnowledgeBaseRelationFacadeLocal {

	@PersistenceContext
	private EntityManager em;

	@SuppressWarnings("unchecked")
	@Override
	public List<ResourceKnowledgeBaseRelation> getResourceKnowledgeBaseRelationsByResourceId(String resourceId) {
		// A null resourceId compares as SQL NULL and matches no rows.
		Query query = em.createQuery("select o from ResourceKnowledgeBaseRelation as o where o.resourceId = ? order by o.id");
		// Binds the single "?" at position 1.
		query.setParameter(1, resourceId);
		return (List<ResourceKnowledgeBaseRelation>) query.getResultList();
	}

}
