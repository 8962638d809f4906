/*
 * JPA entity in oa_repair_classification holding one entry of a repair classification tree. The
 * type field, a RepairType code, tells which list the entry belongs to, and pid points to a parent
 * entry by raw id. The two convenience constructors build new entries without or with a parent and
 * leave the id to the generator. Entries carry a sort number for ordering and are equal when their
 * ids match.
 */
package com.elrinix.app.pspmsaoa.repair.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 报修分类（模块、主题、地点、原因、处理情况）
 */
@Entity
@Table(name = "oa_repair_classification")
public class RepairClassification implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	private Integer sort;
	/** RepairType code */
	private Integer type;
	private Long pid;

	public RepairClassification() {
	}

	/**
	 * Leaves pid null; use the four-argument form to place the entry under a parent.
	 */
	public RepairClassification(String name, Integer sort, Integer type) {
		this.name = name;
		this.sort = sort;
		this.type = type;
	}

	public RepairClassification(String name, Integer sort, Integer type, Long pid) {
		this.name = name;
		this.sort = sort;
		this.type = type;
		this.pid = pid;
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

	@Column(name = "type")
	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	@Column(name = "pid")
	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	/**
	 * Only id is hashed, so every entry built by these constructors hashes to 31*1+0 = 31 until it
	 * is saved.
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
		RepairClassification other = (RepairClassification) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
