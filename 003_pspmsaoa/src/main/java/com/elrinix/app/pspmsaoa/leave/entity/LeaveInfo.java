/*
 * Maps one leave request row, from the fields the applicant submits, through the approval fields,
 * to the resumption flag. A new instance starts with its creation time set to now, its approval
 * result set to the waiting code and resumption set to false. When the provider loads a stored
 * row, it replaces these values through the setters. Leave type and approval result are plain
 * Integer codes, not enum columns, and equality and hash code use only the generated id.
 */
package com.elrinix.app.pspmsaoa.leave.entity;

import com.elrinix.app.pspmsaoa.main.common.enums.ApprovalStatus;
import com.elrinix.platform.utilities.DateUtils;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 请假信息
 */
@Entity
@Table(name = "oa_leave_info")
public class LeaveInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	/**
	 * Holds ids of at most 20 characters, the same length as the username columns of the other
	 * entities. No relation to a user entity is mapped.
	 */
	private String leaveUserId;
	private Long orgId;
	/** LeaveType code */
	private Integer leaveType;
	/** days * LeaveConstants.oneDays + hours */
	private Integer leaveHours;
	/** 请假开始时间（表单提交） */
	private Timestamp startTime;
	/** 请假结束时间（表单提交） */
	private Timestamp endTime;
	/** 请假事由（表单提交） */
	private String reason;
	/**
	 * Evaluated once per construction, so an instance built well before it is saved keeps that
	 * earlier time unless setCreateTime is called.
	 */
	private Timestamp createTime = DateUtils.getCurrentTimestamp();
	private String approvalUserId;
	/**
	 * Takes its code from ApprovalStatus.WAIT in the main module, not from the leave module's
	 * ApprovalType, whose codes are 1 and -1.
	 */
	private Integer approvalResult = ApprovalStatus.WAIT.getCode();
	private String approvalNote;
	/** 已销假 */
	private Boolean resumptionLeave = false;

	public LeaveInfo() {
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

	@Column(name = "leave_user_id", length = 20)
	public String getLeaveUserId() {
		return leaveUserId;
	}

	public void setLeaveUserId(String leaveUserId) {
		this.leaveUserId = leaveUserId;
	}

	@Column(name = "org_id")
	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	/**
	 * Holds the LeaveType codes, 0 for COMMUNAL and 1 for PERSONAL; nothing here rejects other
	 * values.
	 */
	@Column(name = "leave_type")
	public Integer getLeaveType() {
		return leaveType;
	}

	public void setLeaveType(Integer leaveType) {
		this.leaveType = leaveType;
	}

	/**
	 * Example: with LeaveConstants.oneDays written as D, a leave of 2 days and 3 hours is stored
	 * as 2 * D + 3.
	 */
	@Column(name = "leave_hours")
	public Integer getLeaveHours() {
		return leaveHours;
	}

	public void setLeaveHours(Integer leaveHours) {
		this.leaveHours = leaveHours;
	}

	@Column(name = "start_time", length = 19)
	public Timestamp getStartTime() {
		return startTime;
	}

	public void setStartTime(Timestamp startTime) {
		this.startTime = startTime;
	}

	@Column(name = "end_time", length = 19)
	public Timestamp getEndTime() {
		return endTime;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	@Column(name = "reason", length = 500)
	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	@Column(name = "create_time", length = 19)
	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	@Column(name = "approval_user_id", length = 20)
	public String getApprovalUserId() {
		return approvalUserId;
	}

	public void setApprovalUserId(String approvalUserId) {
		this.approvalUserId = approvalUserId;
	}

	@Column(name = "approval_result")
	public Integer getApprovalResult() {
		return approvalResult;
	}

	public void setApprovalResult(Integer approvalResult) {
		this.approvalResult = approvalResult;
	}

	@Column(name = "approval_note", length = 500)
	public String getApprovalNote() {
		return approvalNote;
	}

	public void setApprovalNote(String approvalNote) {
		this.approvalNote = approvalNote;
	}

	/**
	 * Declared as a Boolean wrapper, so a row loaded with a null column gives null here, not
	 * false.
	 */
	@Column(name = "resumption_leave")
	public Boolean getResumptionLeave() {
		return resumptionLeave;
	}

	public void setResumptionLeave(Boolean resumptionLeave) {
		this.resumptionLeave = resumptionLeave;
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
		LeaveInfo other = (LeaveInfo) obj;
		// Two unsaved requests both have a null id, so they compare equal until the provider
		// assigns their ids.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
