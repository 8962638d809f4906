/*
 * JPA entity for a sub-classification of messages in oa_message_sub_classification, with a
 * generated id. It refers to its classification and its parent only by raw ids (classificationId
 * and pid), not by associations, so loading one never loads related rows and the mapping does not
 * check that the referenced rows exist. sort holds an ordering number and name is at most 50
 * characters. Equality and hashing use the id alone.
 */
package com.elrinix.app.pspmsaoa.message.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 信息子分类
 */
@Entity
@Table(name = "oa_message_sub_classification")
public class MessageSubClassification implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private Long classificationId;
	/**
	 * Parent sub-classification id; unlike MessageReply.pid it has no default, so it stays null
	 * unless assigned.
	 */
	private Long pid;
	private String name;
	private Integer sort;

	public MessageSubClassification() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "id", unique = true, nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "classification_id")
	public Long getClassificationId() {
		return classificationId;
	}

	public void setClassificationId(Long classificationId) {
		this.classificationId = classificationId;
	}

	@Column(name = "pid")
	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	@Column(name = "name", length = 50)
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "sort")
	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	/**
	 * Only the id is hashed, so the hash code of a new entity changes once its id is generated.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MessageSubClassification other = (MessageSubClassification) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
