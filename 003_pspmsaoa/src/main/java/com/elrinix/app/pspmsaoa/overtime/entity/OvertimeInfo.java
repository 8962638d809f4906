/*
 * Maps one overtime application to a row of table oa_overtime_info. The row holds who applied, the
 * reason, the planned and actual start and end times, the hour count and the approval state. The
 * mapping annotations sit on the getters, so the persistence provider reads and writes state
 * through the getter and setter pairs rather than the fields. A new instance starts with the
 * organisation set to ROOT_ID, the creation time set to the moment of construction and the
 * approval result set to the WAIT status code. equals, hashCode and toString each cover every
 * persistent field, so instances compare by value, not by identity.
 */
package com.elrinix.app.pspmsaoa.overtime.entity;

import com.elrinix.app.pspmsaoa.main.common.enums.ApprovalStatus;
import com.elrinix.platform.common.constants.StringConstants;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Instances that cross the remote EJB view are serialized, and every field type used here (String,
 * Long, Integer, Timestamp) is itself serializable.
 */
@Entity
@Table(name = "oa_overtime_info")
public class OvertimeInfo implements Serializable {
	/**
	 * A fixed version id lets serialized instances still be read after the class is recompiled.
	 * Changing this value makes older serialized forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The PROPERTY_ constants hold entity property names, not column names. For example, this one
	 * is applyUser, not apply_user. Each must stay equal to its getter's property name when a
	 * property is renamed.
	 */
	public static final String PROPERTY_APPLY_USERID = "applyUser";

	public static final String PROPERTY_APPROVAL_USERID = "approvalUserId";

	public static final String PROPERTY_ID = "id";

	public static final String PROPERTY_APPROVAL_RESULT = "approvalResult";

	public static final String PROPERTY_ORGID = "orgId";

	/**
	 * createDtm is the property name here, while the mapped column is create_dtm.
	 */
	public static final String PROPERTY_CREATETIME = "createDtm";

	public static final String PROPERTY_OVERTIME_HOURS = "overtimeHours";
	// 主键 id
	private Long id;

	// 申请人工号
	private String applyUser;

	// 机构id
	private Long orgId = StringConstants.ROOT_ID;

	// 加班说明
	private String reason;

	// 申请时间
	private Timestamp createDtm = new Timestamp(System.currentTimeMillis());

	// 计划加班开始时间
	private Timestamp applyStartDtm;

	// 计划加班结束时间
	private Timestamp applyEndDtm;

	// 实际开始加班时间
	private Timestamp actualStartDtm;

	// 实际结束加班时间
	private Timestamp actualEndDtm;

	// 加班时长（小时）
	private Integer overtimeHours;

	// 审批人id
	private String approvalUserId;

	// 申请状态 我的请求状态
	private Integer approvalResult = ApprovalStatus.WAIT.getCode();

	// 申请备注 备注申请原因
	private String approvalNote;

	/**
	 * JPA needs this no-argument constructor. The field initialisers run on every construction, so
	 * an entity loaded from the database briefly holds the default org, the current time and the
	 * WAIT status until the provider writes the stored values through the setters.
	 */
	public OvertimeInfo() {
	}

	/**
	 * @return id
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "id", unique = true, nullable = false)
	public Long getId() {
		// id stays null until the provider assigns it. GenerationType.AUTO leaves the choice of
		// generation method to the provider.
		return this.id;
	}

	/**
	 * @param id
	 *            要设置的 id
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @return applyUser
	 */
	@Column(name = "apply_user", nullable = false, length = 20)
	public String getApplyUser() {
		// applyUser maps to a non-null column of at most 20 characters, so a null value is
		// rejected when the row is written.
		return this.applyUser;
	}

	/**
	 * @param applyUser
	 *            要设置的 applyUser
	 */
	public void setApplyUser(String applyUser) {
		this.applyUser = applyUser;
	}

	/**
	 * @return orgId
	 */
	@Column(name = "org_id")
	public Long getOrgId() {
		// Unlike createDtm and approvalResult, org_id accepts null. Calling setOrgId(null)
		// therefore replaces the ROOT_ID default with a stored null.
		return this.orgId;
	}

	/**
	 * @param orgId
	 *            要设置的 orgId
	 */
	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	/**
	 * @return reason
	 */
	@Column(name = "reason", length = 300, nullable = false)
	public String getReason() {
		// reason is required and capped at 300 characters by its column definition.
		return this.reason;
	}

	/**
	 * @param reason
	 *            要设置的 reason
	 */
	public void setReason(String reason) {
		this.reason = reason;
	}

	/**
	 * @return createDtm
	 */
	@Column(name = "create_dtm", length = 19, nullable = false)
	public Timestamp getCreateDtm() {
		// createDtm defaults to when the object was built, not when it was inserted. An instance
		// built at 09:00 and saved at 10:00 keeps 09:00 unless setCreateDtm is called.
		return this.createDtm;
	}

	/**
	 * @param createDtm
	 *            要设置的 createDtm
	 */
	public void setCreateDtm(Timestamp createDtm) {
		this.createDtm = createDtm;
	}

	/**
	 * @return applyStartDtm
	 */
	@Column(name = "apply_start_dtm", length = 19)
	public Timestamp getApplyStartDtm() {
		// All four planned and actual timestamps may be null, and nothing in this class checks
		// that a start comes before its end.
		return this.applyStartDtm;
	}

	/**
	 * @param applyStartDtm
	 *            要设置的 applyStartDtm
	 */
	public void setApplyStartDtm(Timestamp applyStartDtm) {
		this.applyStartDtm = applyStartDtm;
	}

	/**
	 * @return applyEndDtm
	 */
	@Column(name = "apply_end_dtm", length = 19)
	public Timestamp getApplyEndDtm() {
		return this.applyEndDtm;
	}

	/**
	 * @param applyEndDtm
	 *            要设置的 applyEndDtm
	 */
	public void setApplyEndDtm(Timestamp applyEndDtm) {
		this.applyEndDtm = applyEndDtm;
	}

	/**
	 * @return actualStartDtm
	 */
	@Column(name = "actual_start_dtm", length = 19)
	public Timestamp getActualStartDtm() {
		return this.actualStartDtm;
	}

	/**
	 * @param actualStartDtm
	 *            要设置的 actualStartDtm
	 */
	public void setActualStartDtm(Timestamp actualStartDtm) {
		this.actualStartDtm = actualStartDtm;
	}

	/**
	 * @return actualEndDtm
	 */
	@Column(name = "actual_end_dtm", length = 19)
	public Timestamp getActualEndDtm() {
		return this.actualEndDtm;
	}

	/**
	 * @param actualEndDtm
	 *            要设置的 actualEndDtm
	 */
	public void setActualEndDtm(Timestamp actualEndDtm) {
		this.actualEndDtm = actualEndDtm;
	}

	/**
	 * @return overtimeHours
	 */
	@Column(name = "overtime_hours", nullable = false)
	public Integer getOvertimeHours() {
		// overtimeHours is a required whole number of hours. Nothing here derives it from the
		// start and end times, so it has to be set on its own before saving.
		return this.overtimeHours;
	}

	/**
	 * @param overtimeHours
	 *            要设置的 overtimeHours
	 */
	public void setOvertimeHours(Integer overtimeHours) {
		this.overtimeHours = overtimeHours;
	}

	/**
	 * @return approvalUserId
	 */
	@Column(name = "approval_user_id", length = 20)
	public String getApprovalUserId() {
		// approvalUserId has the same 20-character limit as applyUser, but it may stay null.
		return this.approvalUserId;
	}

	/**
	 * @param approvalUserId
	 *            要设置的 approvalUserId
	 */
	public void setApprovalUserId(String approvalUserId) {
		this.approvalUserId = approvalUserId;
	}

	/**
	 * @return approvalResult
	 */
	@Column(name = "approval_result", nullable = false)
	public Integer getApprovalResult() {
		// approvalResult holds an ApprovalStatus code and starts at the WAIT code. It is stored as
		// a plain Integer, so any value passed to the setter is kept without checking.
		return this.approvalResult;
	}

	/**
	 * @param approvalResult
	 *            要设置的 approvalResult
	 */
	public void setApprovalResult(Integer approvalResult) {
		this.approvalResult = approvalResult;
	}

	/**
	 * @return approvalNote
	 */
	@Column(name = "approval_note", length = 300)
	public String getApprovalNote() {
		return this.approvalNote;
	}

	/**
	 * @param approvalNote
	 *            要设置的 approvalNote
	 */
	public void setApprovalNote(String approvalNote) {
		this.approvalNote = approvalNote;
	}

	/**
	 * Folds each field's hash into an accumulator that starts at 1, using result = 31 * result + h
	 * in a fixed field order, with h = 0 for null. Overflow wraps silently. Position sets a
	 * field's weight: a field hash of 5 in reason, which is last, adds 5, while the same hash in
	 * actualEndDtm, which is first, is multiplied by 31 twelve times.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.actualEndDtm == null) ? 0 : this.actualEndDtm.hashCode());
		result = prime * result + ((this.actualStartDtm == null) ? 0 : this.actualStartDtm.hashCode());
		result = prime * result + ((this.applyEndDtm == null) ? 0 : this.applyEndDtm.hashCode());
		result = prime * result + ((this.applyStartDtm == null) ? 0 : this.applyStartDtm.hashCode());
		result = prime * result + ((this.applyUser == null) ? 0 : this.applyUser.hashCode());
		result = prime * result + ((this.approvalNote == null) ? 0 : this.approvalNote.hashCode());
		result = prime * result + ((this.approvalResult == null) ? 0 : this.approvalResult.hashCode());
		result = prime * result + ((this.approvalUserId == null) ? 0 : this.approvalUserId.hashCode());
		result = prime * result + ((this.createDtm == null) ? 0 : this.createDtm.hashCode());
		// The generated id and every mutable field feed the hash, so the value changes on persist
		// and on any setter call. An instance that changes while it is a HashSet element or
		// HashMap key can no longer be found there.
		result = prime * result + ((this.id == null) ? 0 : this.id.hashCode());
		result = prime * result + ((this.orgId == null) ? 0 : this.orgId.hashCode());
		result = prime * result + ((this.overtimeHours == null) ? 0 : this.overtimeHours.hashCode());
		result = prime * result + ((this.reason == null) ? 0 : this.reason.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Because exact classes are compared, an instance of any subclass never equals an
		// OvertimeInfo, which keeps equals symmetric.
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		OvertimeInfo other = (OvertimeInfo) obj;
		// Each block treats two nulls as equal and otherwise uses the field's own equals,
		// returning false at the first difference. The fields are checked in the same order
		// hashCode uses, so equal objects get equal hashes.
		if (this.actualEndDtm == null) {
			if (other.actualEndDtm != null) {
				return false;
			}
		} else if (!this.actualEndDtm.equals(other.actualEndDtm)) {
			return false;
		}
		if (this.actualStartDtm == null) {
			if (other.actualStartDtm != null) {
				return false;
			}
		} else if (!this.actualStartDtm.equals(other.actualStartDtm)) {
			return false;
		}
		if (this.applyEndDtm == null) {
			if (other.applyEndDtm != null) {
				return false;
			}
		} else if (!this.applyEndDtm.equals(other.applyEndDtm)) {
			return false;
		}
		if (this.applyStartDtm == null) {
			if (other.applyStartDtm != null) {
				return false;
			}
		} else if (!this.applyStartDtm.equals(other.applyStartDtm)) {
			return false;
		}
		if (this.applyUser == null) {
			if (other.applyUser != null) {
				return false;
			}
		} else if (!this.applyUser.equals(other.applyUser)) {
			return false;
		}
		if (this.approvalNote == null) {
			if (other.approvalNote != null) {
				return false;
			}
		} else if (!this.approvalNote.equals(other.approvalNote)) {
			return false;
		}
		if (this.approvalResult == null) {
			if (other.approvalResult != null) {
				return false;
			}
		} else if (!this.approvalResult.equals(other.approvalResult)) {
			return false;
		}
		if (this.approvalUserId == null) {
			if (other.approvalUserId != null) {
				return false;
			}
		} else if (!this.approvalUserId.equals(other.approvalUserId)) {
			return false;
		}
		if (this.createDtm == null) {
			if (other.createDtm != null) {
				return false;
			}
		} else if (!this.createDtm.equals(other.createDtm)) {
			return false;
		}
		// id is compared like any other field. A saved row and an unsaved copy with the same data
		// are unequal, while two unsaved instances with equal fields and null ids are equal.
		if (this.id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!this.id.equals(other.id)) {
			return false;
		}
		if (this.orgId == null) {
			if (other.orgId != null) {
				return false;
			}
		} else if (!this.orgId.equals(other.orgId)) {
			return false;
		}
		if (this.overtimeHours == null) {
			if (other.overtimeHours != null) {
				return false;
			}
		} else if (!this.overtimeHours.equals(other.overtimeHours)) {
			return false;
		}
		if (this.reason == null) {
			if (other.reason != null) {
				return false;
			}
		} else if (!this.reason.equals(other.reason)) {
			return false;
		}
		return true;
	}

	/**
	 * Prints every field in declaration order. Null fields show as the text null, and timestamps
	 * use the Timestamp form yyyy-mm-dd hh:mm:ss.fffffffff. For example, a fresh instance begins
	 * "OvertimeInfo [id=null, applyUser=null, orgId=" followed by ROOT_ID.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("OvertimeInfo [id=");
		builder.append(this.id);
		builder.append(", applyUser=");
		builder.append(this.applyUser);
		builder.append(", orgId=");
		builder.append(this.orgId);
		builder.append(", reason=");
		builder.append(this.reason);
		builder.append(", createDtm=");
		builder.append(this.createDtm);
		builder.append(", applyStartDtm=");
		builder.append(this.applyStartDtm);
		builder.append(", applyEndDtm=");
		builder.append(this.applyEndDtm);
		builder.append(", actualStartDtm=");
		builder.append(this.actualStartDtm);
		builder.append(", actualEndDtm=");
		builder.append(this.actualEndDtm);
		builder.append(", overtimeHours=");
		builder.append(this.overtimeHours);
		builder.append(", approvalUserId=");
		builder.append(this.approvalUserId);
		builder.append(", approvalResult=");
		builder.append(this.approvalResult);
		builder.append(", approvalNote=");
		builder.append(this.approvalNote);
		builder.append("]");
		return builder.toString();
	}

}
