/*
 * JPA entity for one row of el_resource_knowledge_base_relation, tying a resource, held only by
 * its string id, to a KnowledgeBase entity. ResourceKnowledgeBaseRelationFacadeImpl reads these
 * rows per resource, filtered on resourceId and ordered by id.
 */
package com.elrinix.elearning.entity.resource;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import com.elrinix.elearning.entity.knowledge.KnowledgeBase;

/**
 * 资源与知识库的关系. The knowledge base (and its point) is loaded with the relation.
 */
@Entity
@Table(name = "el_resource_knowledge_base_relation")
public class ResourceKnowledgeBaseRelation implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	/**
	 * A plain column, not an association, so loading a relation never loads the ThreeResource
	 * itself.
	 */
	private String resourceId;
	private KnowledgeBase knowledgeBase;

	public ResourceKnowledgeBaseRelation() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id", unique = true, nullable = false)
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Length 36 matches the ThreeResource id column.
	 */
	@Column(name = "resource_id", length = 36)
	public String getResourceId() {
		return this.resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	@ManyToOne
	@JoinColumn(name = "knowledge_base_id")
	public KnowledgeBase getKnowledgeBase() {
		return this.knowledgeBase;
	}

	public void setKnowledgeBase(KnowledgeBase knowledgeBase) {
		this.knowledgeBase = knowledgeBase;
	}

}
