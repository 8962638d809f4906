/*
 * Embeddable composite key pairing a module classification id (cid) with a staff id of up to 20
 * characters. equals compares both parts, treating two nulls as equal, and hashCode combines them
 * with the multiplier 31.
 */
package com.elrinix.app.pspmsaoa.repair.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * 维修人员主键：模块分类 + 维修人
 */
@Embeddable
public class RepairPowerId implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long cid;
	private String staffId;

	public RepairPowerId() {
	}

	@Column(name = "cid")
	public Long getCid() {
		return cid;
	}

	public void setCid(Long cid) {
		this.cid = cid;
	}

	@Column(name = "staff_id", length = 20)
	public String getStaffId() {
		return staffId;
	}

	public void setStaffId(String staffId) {
		this.staffId = staffId;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: cid 5 and a null staffId give (31*1+5)*31+0 = 1116.
		result = prime * result + ((cid == null) ? 0 : cid.hashCode());
		result = prime * result + ((staffId == null) ? 0 : staffId.hashCode());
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
		RepairPowerId other = (RepairPowerId) obj;
		if (cid == null) {
			if (other.cid != null)
				return false;
		} else if (!cid.equals(other.cid))
			return false;
		if (staffId == null) {
			if (other.staffId != null)
				return false;
		} else if (!staffId.equals(other.staffId))
			return false;
		return true;
	}
}
