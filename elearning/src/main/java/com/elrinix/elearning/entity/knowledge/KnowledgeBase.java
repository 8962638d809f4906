/*
 * JPA entity in el_knowledge_base pairing a generated id with one knowledge point;
 * ResourceKnowledgeBaseRelation refers to it, so a relation reaches its point through two
 * many-to-one hops.
 */
package com.elrinix.elearning.entity.knowledge;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 知识库条目: a knowledge point as a resource can be filed under it.
 */
@Entity
@Table(name = "el_knowledge_base")
public class KnowledgeBase implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private KnowledgePoint knowledgePoint;

	public KnowledgeBase() {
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
	 * Many-to-one defaults to eager fetching, so the point arrives with the base; a null
	 * knowledge_point_id gives null here.
	 */
	@ManyToOne
	@JoinColumn(name = "knowledge_point_id")
	public KnowledgePoint getKnowledgePoint() {
		return this.knowledgePoint;
	}

	public void setKnowledgePoint(KnowledgePoint knowledgePoint) {
		this.knowledgePoint = knowledgePoint;
	}

}
