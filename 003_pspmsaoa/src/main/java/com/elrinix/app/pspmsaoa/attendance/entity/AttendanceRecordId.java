/*
 * Composite key of an attendance record, embedded in its entity and mapped through the getters to
 * columns username and record_date. equals and hashCode both use the two parts and count two nulls
 * as equal, as a JPA identity needs.
 */
package com.elrinix.app.pspmsaoa.attendance.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * 考勤记录主键：用户名 + 日期(yyyy-MM-dd)
 */
@Embeddable
public class AttendanceRecordId implements Serializable {
	private static final long serialVersionUID = 1L;

	private String username;
	/**
	 * Held as text of at most 10 characters and compared as a string, so a day written without
	 * zero padding is a different key from the padded form.
	 */
	private String recordDate;

	/**
	 * JPA needs the no-argument constructor to create the embeddable before it fills it through
	 * the setters.
	 */
	public AttendanceRecordId() {
	}

	@Column(name = "username", length = 20)
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Column(name = "record_date", length = 10)
	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((username == null) ? 0 : username.hashCode());
		result = prime * result + ((recordDate == null) ? 0 : recordDate.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The check is getClass rather than instanceof, so an instance of a subclass never equals
		// a plain key.
		if (getClass() != obj.getClass())
			return false;
		AttendanceRecordId other = (AttendanceRecordId) obj;
		if (username == null) {
			if (other.username != null)
				return false;
		} else if (!username.equals(other.username))
			return false;
		if (recordDate == null) {
			if (other.recordDate != null)
				return false;
		} else if (!recordDate.equals(other.recordDate))
			return false;
		return true;
	}
}
