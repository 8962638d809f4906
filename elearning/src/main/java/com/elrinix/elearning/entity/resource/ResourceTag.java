/*
 * JPA entity for a tag name in el_resource_tag with a generated id; ThreeResource owns the
 * many-to-many join, so this side has no link back to resources.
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
 * 资源标签, shared by the resources that carry it (el_resource_tag_relation).
 */
@Entity
@Table(name = "el_resource_tag")
public class ResourceTag implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String tagName;

	public ResourceTag() {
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
	 * At most 50 characters; the column carries no unique flag.
	 */
	@Column(name = "tag_name", length = 50)
	public String getTagName() {
		return this.tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

}
