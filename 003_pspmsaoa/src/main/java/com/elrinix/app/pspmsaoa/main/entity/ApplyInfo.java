/*
 * Maps the columns that every application form shares to oa_apply_info, and each subclass table
 * repeats them together with the id. The mapping annotations sit on the getters, so JPA reads and
 * writes every field through its property accessors. Only the reason type is a relation, and it is
 * loaded eagerly. Identity rests on the generated id alone. Two unsaved instances of the same
 * class therefore compare equal, and an instance's hash changes once the provider assigns its id.
 */
package com.elrinix.app.pspmsaoa.main.entity;

import com.elrinix.platform.utilities.DateUtils;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 申请单（申购、用餐、用车）的公共部分。BuyInfo, MealInfo and UseCarInfo extend it with their own tables
 * (TABLE_PER_CLASS), and ApplyInfoServiceImpl also loads it by id, so it is an entity itself. Rows
 * of the three tables share one id space: GenerationType.TABLE is valid for TABLE_PER_CLASS whatever
 * the provider's AUTO would pick (IDENTITY is not).
 */
@Entity
@Table(name = "oa_apply_info")
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class ApplyInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	/** 申请人 */
	private String applyUser;
	/** 申请部门 */
	private Long orgId;
	/** 申请时间；defaults to now, since no caller sets it, and an edit keeps it (not updatable) */
	private Timestamp createTime = DateUtils.getCurrentTimestamp();
	/** 事由 */
	private SelectOptions reasonType;
	/** 处理结果，ApprovalStatus code */
	private Integer handleResult;
	/** 处理意见 */
	private String handleNote;
	/** 处理人 */
	private String handleUser;
	/** 处理时间 */
	private Timestamp handleTime;
	/** 拒绝原因 */
	private String rejectReason;
	/** 执行人，逗号分隔，每个用户名后跟一个逗号 */
	private String executionUser;

	public ApplyInfo() {
	}

	/**
	 * The provider assigns the key from its generator table on persist, so it stays null until
	 * then. The column is unique and non-null.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE)
	@Column(name = "id", unique = true, nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "apply_user", length = 20)
	public String getApplyUser() {
		return applyUser;
	}

	public void setApplyUser(String applyUser) {
		this.applyUser = applyUser;
	}

	@Column(name = "org_id")
	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	@Column(name = "create_time", length = 19, updatable = false)
	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	/**
	 * This is an eager many-to-one, so the chosen SelectOptions row is joined in whenever an
	 * ApplyInfo or a subclass row is loaded. The reason_type column holds that row's optionId, and
	 * null leaves the reason unset.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "reason_type")
	public SelectOptions getReasonType() {
		return reasonType;
	}

	public void setReasonType(SelectOptions reasonType) {
		this.reasonType = reasonType;
	}

	@Column(name = "handle_result")
	public Integer getHandleResult() {
		return handleResult;
	}

	public void setHandleResult(Integer handleResult) {
		this.handleResult = handleResult;
	}

	@Column(name = "handle_note", length = 500)
	public String getHandleNote() {
		return handleNote;
	}

	public void setHandleNote(String handleNote) {
		this.handleNote = handleNote;
	}

	@Column(name = "handle_user", length = 20)
	public String getHandleUser() {
		return handleUser;
	}

	public void setHandleUser(String handleUser) {
		this.handleUser = handleUser;
	}

	@Column(name = "handle_time", length = 19)
	public Timestamp getHandleTime() {
		return handleTime;
	}

	public void setHandleTime(Timestamp handleTime) {
		this.handleTime = handleTime;
	}

	@Column(name = "reject_reason", length = 500)
	public String getRejectReason() {
		return rejectReason;
	}

	public void setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
	}

	/**
	 * For the users a and b the column holds "a,b,". The 500-character limit therefore covers the
	 * whole list, trailing commas included.
	 */
	@Column(name = "execution_user", length = 500)
	public String getExecutionUser() {
		return executionUser;
	}

	public void setExecutionUser(String executionUser) {
		this.executionUser = executionUser;
	}

	/**
	 * The hash comes from id alone as 31 * 1 + id.hashCode(), or 31 for a null id. For example, a
	 * Long id of 5 gives 31 + 5 = 36.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	/**
	 * Equal only to an object of exactly the same runtime class with an equal id, so an ApplyInfo
	 * and a BuyInfo that share an id are not equal. Two instances that both have a null id count
	 * as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ApplyInfo other = (ApplyInfo) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
