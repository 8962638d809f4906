/*
 * Forms the composite primary key of LaborageInfo from three columns, so there is one row per
 * user, month and pay column. Being embeddable, it has no table of its own; its fields map into
 * the owning entity's table. Equality and hash code cover all three fields and allow for nulls, so
 * the provider can match keys by value rather than by instance.
 */
package com.elrinix.app.pspmsaoa.laborage.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * 工资项主键：用户名 + 年月(yyyy-MM) + 列
 */
@Embeddable
public class LaborageInfoId implements Serializable {
	private static final long serialVersionUID = 1L;

	private String username;
	private String yearMonth;
	private Long columnId;

	public LaborageInfoId() {
	}

	@Column(name = "username", length = 20)
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	// year_month is a reserved word in MySQL/MariaDB
	@Column(name = "laborage_year_month", length = 7)
	public String getYearMonth() {
		return yearMonth;
	}

	/**
	 * No format check happens here; a value longer than the seven-character yyyy-MM form does not
	 * fit the column.
	 */
	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
	}

	@Column(name = "column_id")
	public Long getColumnId() {
		return columnId;
	}

	public void setColumnId(Long columnId) {
		this.columnId = columnId;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from 1, then for each field multiplies by 31 and adds that field's hash, or 0 for
		// null, so every one of the three fields affects the result.
		int result = 1;
		result = prime * result + ((username == null) ? 0 : username.hashCode());
		result = prime * result + ((yearMonth == null) ? 0 : yearMonth.hashCode());
		result = prime * result + ((columnId == null) ? 0 : columnId.hashCode());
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
		LaborageInfoId other = (LaborageInfoId) obj;
		if (username == null) {
			if (other.username != null)
				return false;
		} else if (!username.equals(other.username))
			return false;
		if (yearMonth == null) {
			if (other.yearMonth != null)
				return false;
		} else if (!yearMonth.equals(other.yearMonth))
			return false;
		if (columnId == null) {
			if (other.columnId != null)
				return false;
		} else if (!columnId.equals(other.columnId))
			return false;
		return true;
	}
}
