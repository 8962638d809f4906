/*
 * Filter bean passed to the card-mapping and card-scan services and on to their DAOs. Every field
 * starts as null. cardStatus takes UseStatus codes, userType is compared with the type of the
 * platform user joined to a card, and startDate and endDate give a time range.
 */
package com.elrinix.app.pspmsaoa.attendance.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 卡片与刷卡记录查询条件
 */
public class CardSearchCriteria implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long orgId;
	/** 姓名，模糊查询 */
	private String userId;
	/** 用户名列表，如 'a','b' */
	private String userIds;
	private String cardNo;
	/** UseStatus code */
	private Integer cardStatus;
	/**
	 * Compared with the userType of the Jctb0201 that CardMapping's user field loads, so it
	 * filters on the card holder rather than on the card.
	 */
	private Integer userType;
	private Integer code;
	/**
	 * createDtm is a single point in time, while startDate and endDate mark out a range.
	 */
	private Date createDtm;
	private Date startDate;
	private Date endDate;

	/**
	 * Lets the bean be created empty and filled one setter at a time.
	 */
	public CardSearchCriteria() {
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * CardMappingServiceImpl.hasCardUserIds builds this text: two users a and b give 'a','b', and
	 * no users give an empty string.
	 */
	public String getUserIds() {
		return userIds;
	}

	public void setUserIds(String userIds) {
		this.userIds = userIds;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public Integer getCardStatus() {
		return cardStatus;
	}

	public void setCardStatus(Integer cardStatus) {
		this.cardStatus = cardStatus;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public Date getCreateDtm() {
		return createDtm;
	}

	public void setCreateDtm(Date createDtm) {
		this.createDtm = createDtm;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
