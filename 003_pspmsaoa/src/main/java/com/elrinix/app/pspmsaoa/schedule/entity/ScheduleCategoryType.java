/*
 * JPA entity for a named schedule category in oa_schedule_category_type, which
 * Schedule.scheduleCategory loads eagerly. Its accessors carry the mapping, and equality is by
 * generated id.
 */
package com.elrinix.app.pspmsaoa.schedule.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 日程分类
 */
@Entity
@Table(name = "oa_schedule_category_type")
public class ScheduleCategoryType implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	/** ScheduleType code */
	private Integer type;

	public ScheduleCategoryType() {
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

	/**
	 * The column length of 50 only shapes generated DDL; nothing here checks the string's length.
	 */
	@Column(name = "name", length = 50)
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "type")
	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	/**
	 * A null id hashes to 31 and id 2 to 33; two unsaved categories therefore share a hash and
	 * also compare equal below.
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
		ScheduleCategoryType other = (ScheduleCategoryType) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
