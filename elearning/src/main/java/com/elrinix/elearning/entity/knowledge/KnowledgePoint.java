/*
 * JPA entity for a named knowledge point in el_knowledge_point; KnowledgeBase refers to it by
 * knowledge_point_id.
 */
package com.elrinix.elearning.entity.knowledge;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 知识点.
 */
@Entity
@Table(name = "el_knowledge_point")
public class KnowledgePoint implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;

	public KnowledgePoint() {
	}

	/**
	 * Mapping annotations sit on getters, so JPA uses property access and reads state through
	 * these methods.
	 */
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
	 * Names longer than 100 characters exceed the column length.
	 */
	@Column(name = "name", length = 100)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
