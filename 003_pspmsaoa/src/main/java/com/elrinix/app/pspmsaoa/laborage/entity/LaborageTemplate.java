/*
 * Stores pay templates and their columns in one self-referencing table, told apart by pid, with
 * sort giving each row an order number. Identity comes from a generated id, and equality and hash
 * code use that id alone.
 */
package com.elrinix.app.pspmsaoa.laborage.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 工资模板：pid 为 ROOT_ID 的是模板，其余为模板 pid 的列
 */
@Entity
@Table(name = "oa_laborage_template")
public class LaborageTemplate implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	/**
	 * A plain Long rather than a mapped relation, so loading a row does not load any parent row.
	 */
	private Long pid;
	private Integer sort;

	public LaborageTemplate() {
	}

	/**
	 * The id stays null until the provider assigns it on persist.
	 */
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

	@Column(name = "pid")
	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	@Column(name = "sort")
	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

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
		LaborageTemplate other = (LaborageTemplate) obj;
		// Before persisting, both ids are null, so any two unsaved instances compare equal here
		// and share one hash code.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
