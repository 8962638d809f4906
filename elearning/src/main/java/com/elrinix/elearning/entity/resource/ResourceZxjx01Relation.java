/*
 * JPA entity linking a resource id to a course id in el_resource_zxjx01_relation, both kept as
 * plain strings with no associations, so loading a row pulls in no other entity.
 * ResourceZxjx01RelationFacadeImpl reads them per resource, ordered by id.
 */
package com.elrinix.elearning.entity.resource;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 资源与课程的关系. zxjx01id is the key of the platform's course (Zxjx01), kept as a plain id.
 */
@Entity
@Table(name = "el_resource_zxjx01_relation")
public class ResourceZxjx01Relation implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String resourceId;
	private String zxjx01id;

	public ResourceZxjx01Relation() {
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
	 * Up to 36 characters, the same length as ThreeResource.id.
	 */
	@Column(name = "resource_id", length = 36)
	public String getResourceId() {
		return this.resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	/**
	 * Up to 50 characters.
	 */
	@Column(name = "zxjx01id", length = 50)
	public String getZxjx01id() {
		return this.zxjx01id;
	}

	public void setZxjx01id(String zxjx01id) {
		this.zxjx01id = zxjx01id;
	}

}
