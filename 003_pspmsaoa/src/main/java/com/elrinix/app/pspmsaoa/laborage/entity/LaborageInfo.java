/*
 * Holds one value of one pay column for one user and month, keyed by the composite LaborageInfoId.
 * The template row named by the key's column is loaded eagerly with each value. Equality follows
 * the key alone, so two instances with equal ids stand for the same row.
 */
package com.elrinix.app.pspmsaoa.laborage.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 工资项
 */
@Entity
@Table(name = "oa_laborage_info")
public class LaborageInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private LaborageInfoId id;
	/** the column of id.columnId, read only (the id writes it) */
	private LaborageTemplate column;
	private String value;

	public LaborageInfo() {
	}

	@EmbeddedId
	public LaborageInfoId getId() {
		return id;
	}

	public void setId(LaborageInfoId id) {
		this.id = id;
	}

	/**
	 * The column_id join is neither insertable nor updatable because the embedded id already maps
	 * that column. Assigning a different template here changes nothing that is stored, so to move
	 * a value to another column, change id.columnId instead.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "column_id", insertable = false, updatable = false)
	public LaborageTemplate getColumn() {
		return column;
	}

	public void setColumn(LaborageTemplate column) {
		this.column = column;
	}

	@Column(name = "laborage_value", length = 50)
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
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
		LaborageInfo other = (LaborageInfo) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
