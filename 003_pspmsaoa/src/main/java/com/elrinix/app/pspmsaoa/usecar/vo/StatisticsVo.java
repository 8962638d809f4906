package com.elrinix.app.pspmsaoa.usecar.vo;

import java.io.Serializable;

/**
 * Serializable bean of one user's (or one organisation's) counts; the JPQL constructor takes the
 * counts in the order of the query's select list. Any count may be null.
 */
public class StatisticsVo implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 待审批 */
	private Long waitApproval;
	/** 已审批 */
	private Long approvaled;
	/** 审批未通过 */
	private Long unApproval;
	/** 总数 */
	private Long count;
	/** 用户Id */
	private String userId;
	/** 所属机构 */
	private Long orgId;

	public StatisticsVo() {
	}

	public StatisticsVo(Long waitApproval, Long approvaled, Long unApproval, Long count) {
		this.waitApproval = waitApproval;
		this.approvaled = approvaled;
		this.unApproval = unApproval;
		this.count = count;
	}

	public Long getWaitApproval() {
		return waitApproval;
	}

	public void setWaitApproval(Long waitApproval) {
		this.waitApproval = waitApproval;
	}

	public Long getApprovaled() {
		return approvaled;
	}

	public void setApprovaled(Long approvaled) {
		this.approvaled = approvaled;
	}

	public Long getUnApproval() {
		return unApproval;
	}

	public void setUnApproval(Long unApproval) {
		this.unApproval = unApproval;
	}

	public Long getCount() {
		return count;
	}

	public void setCount(Long count) {
		this.count = count;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}
}
