/*
 * Maps one row of the oa_attendance_record table as a JPA entity, keyed by an embedded composite
 * id of username and record date. Because @EmbeddedId sits on a getter, JPA uses property access,
 * so the getters' column annotations decide the mapping and the setters are used to load rows. The
 * sign-in time, status and IP columns are declared non-null, while the sign-out columns may be
 * null, so a row can hold a sign-in with no sign-out yet. The string constants give property paths
 * for building queries, and equals and hashCode compare all seven fields.
 */
package com.elrinix.app.pspmsaoa.attendance.entity;

import com.elrinix.platform.utilities.DateUtils;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "oa_attendance_record")
public class AttendanceRecord implements Serializable {

	/**
	 * 考勤记录
	 */
	private static final long serialVersionUID = 1L;
	private AttendanceRecordId id;
	/**
	 * Set at construction from DateUtils.getCurrentTimestamp(), so a new record already has a
	 * value for the non-null sign_in_time column even if setSignInTime is never called; rows
	 * loaded through the setter replace it.
	 */
	private Timestamp signInTime=DateUtils.getCurrentTimestamp();
	private Timestamp signOutTime;
	private Integer signInStatus;
	private Integer signOutStatus;
	private String signInIp;
	private String signOutIp;
	/**
	 * The record date and username are reached through the embedded id, which is why these two
	 * paths start with the "id." prefix.
	 */
	public static final String PROPERTY_RECORD_DATE="id.recordDate";
	public static final String PROPERTY_USER_NAME="id.username";
	public static final String PROPERTY_DISCUSSES = "researchDiscusses";
	public static final String PROPERTY_DOCUMENTS = "researchDocumentses";
	public static final String PROPERTY_MEMBERS = "researchMembers";
	public static final String PROPERTY_SIGN_IN_STATUS="signInStatus";
	public static final String PROPERTY_SIGN_OUT_STATUS="signOutStatus";
	public static final String PROPERTY_SGIN_TIME="signInTime";

	/**
	 * Maps the id's username property to a non-null username column of length 20, and its
	 * recordDate property to a non-null record_date column of length 10.
	 */
	@AttributeOverrides({
			@AttributeOverride(name = "username", column = @Column(name = "username", nullable = false, length = 20)),
			@AttributeOverride(name = "recordDate", column = @Column(name = "record_date", nullable = false, length = 10)) })
	@EmbeddedId
	public AttendanceRecordId getId() {
		return id;
	}

	public void setId(AttendanceRecordId id) {
		this.id = id;
	}

	@Column(name = "sign_in_time", nullable = false, length = 19)
	public Timestamp getSignInTime() {
		return signInTime;
	}
	public void setSignInTime(Timestamp signInTime) {
		this.signInTime = signInTime;
	}
	
	
	@Column(name = "sign_out_time", length = 19)
	public Timestamp getSignOutTime() {
		return signOutTime;
	}
	public void setSignOutTime(Timestamp signOutTime) {
		this.signOutTime = signOutTime;
	}
	
	@Column(name = "sign_in_status", nullable = false)
	public Integer getSignInStatus() {
		return signInStatus;
	}
	public void setSignInStatus(Integer signInStatus) {
		this.signInStatus = signInStatus;
	}
	
	
	@Column(name = "sign_out_status")
	public Integer getSignOutStatus() {
		return signOutStatus;
	}
	public void setSignOutStatus(Integer signOutStatus) {
		this.signOutStatus = signOutStatus;
	}
	
	
	@Column(name = "sign_in_ip", nullable = false, length = 50)
	public String getSignInIp() {
		return signInIp;
	}
	public void setSignInIp(String signInIp) {
		this.signInIp = signInIp;
	}
	
	
	@Column(name = "sign_out_ip", length = 50)
	public String getSignOutIp() {
		return signOutIp;
	}
	public void setSignOutIp(String signOutIp) {
		this.signOutIp = signOutIp;
	}
	
	
	
	/**
	 * Folds all seven fields with multiplier 31, and a null field adds 0; with every field null
	 * the result is 31 to the seventh power wrapped to int, 1742810335. Any field change, such as
	 * setting a sign-out time, changes the hash, so an instance already in a hash-based collection
	 * should not be changed.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((signInIp == null) ? 0 : signInIp.hashCode());
		result = prime * result + ((signInStatus == null) ? 0 : signInStatus.hashCode());
		result = prime * result + ((signInTime == null) ? 0 : signInTime.hashCode());
		result = prime * result + ((signOutIp == null) ? 0 : signOutIp.hashCode());
		result = prime * result + ((signOutStatus == null) ? 0 : signOutStatus.hashCode());
		result = prime * result + ((signOutTime == null) ? 0 : signOutTime.hashCode());
		return result;
	}

	/**
	 * The getClass comparison means an instance of a subclass never equals an AttendanceRecord.
	 * Otherwise every field must match, and a null field matches only another null.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AttendanceRecord other = (AttendanceRecord) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (signInIp == null) {
			if (other.signInIp != null)
				return false;
		} else if (!signInIp.equals(other.signInIp))
			return false;
		if (signInStatus == null) {
			if (other.signInStatus != null)
				return false;
		} else if (!signInStatus.equals(other.signInStatus))
			return false;
		if (signInTime == null) {
			if (other.signInTime != null)
				return false;
		} else if (!signInTime.equals(other.signInTime))
			return false;
		if (signOutIp == null) {
			if (other.signOutIp != null)
				return false;
		} else if (!signOutIp.equals(other.signOutIp))
			return false;
		if (signOutStatus == null) {
			if (other.signOutStatus != null)
				return false;
		} else if (!signOutStatus.equals(other.signOutStatus))
			return false;
		if (signOutTime == null) {
			if (other.signOutTime != null)
				return false;
		} else if (!signOutTime.equals(other.signOutTime))
			return false;
		return true;
	}


	@Override
	public String toString() {
		return "AttendanceRecord [id=" + id + ", signInTime=" + signInTime + ", signOutTime=" + signOutTime
				+ ", signInStatus=" + signInStatus + ", signOutStatus=" + signOutStatus + ", signInIp=" + signInIp
				+ ", signOutIp=" + signOutIp + "]";
	}
	
}
