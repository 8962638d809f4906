/*
 * Stores one approval rule: a range of leave hours and the roles that approve any leave whose
 * length falls in that range. The range excludes its start and includes its end. The roles are
 * kept as one comma-wrapped string, not as a joined table. Equality and hash code use only the
 * generated id.
 */
package com.elrinix.app.pspmsaoa.leave.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 请假审批设置：请假时长在 (startLeaveHours, endLeaveHours] 内的假条由 approvalRole 中的角色审批
 */
@Entity
@Table(name = "oa_leave_set")
public class LeaveSet implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	/**
	 * Example: a rule from 0 to 8 covers 8 hours but not 0, so the next rule can start at 8 and
	 * the two ranges meet without overlapping.
	 */
	private Integer startLeaveHours;
	private Integer endLeaveHours;
	/** role ids with a comma before and after each, e.g. ",3,12," */
	private String approvalRole;

	public LeaveSet() {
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

	@Column(name = "start_leave_hours")
	public Integer getStartLeaveHours() {
		return startLeaveHours;
	}

	public void setStartLeaveHours(Integer startLeaveHours) {
		this.startLeaveHours = startLeaveHours;
	}

	@Column(name = "end_leave_hours")
	public Integer getEndLeaveHours() {
		return endLeaveHours;
	}

	public void setEndLeaveHours(Integer endLeaveHours) {
		this.endLeaveHours = endLeaveHours;
	}

	@Column(name = "approval_role", length = 255)
	public String getApprovalRole() {
		return approvalRole;
	}

	/**
	 * Wrapping every id in commas lets a search for ",3," find role 3 without also matching 13 or
	 * 23.
	 */
	public void setApprovalRole(String approvalRole) {
		this.approvalRole = approvalRole;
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
		LeaveSet other = (LeaveSet) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
