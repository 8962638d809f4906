/*
 * Serializable filter bundle for meal searches, handed from the facade through the service to the
 * meal DAO. It carries the applicant, organisation, place, type name, creation time, handling
 * result and a use-time window, each set through a plain setter.
 */
package com.elrinix.app.pspmsaoa.meal.vo;

import java.io.Serializable;
import java.util.Date;

public class MealCriteria implements Serializable {

	private static final long serialVersionUID = 1L;

	private String applyUser;

	private Long orgId;

	/**
	 * Start of the use-time window; useDtmEnd is its other bound.
	 */
	private Date useDtmStart;

	private Date useDtmEnd;

	private Date createTime;

	private String typeName;

	private Long placeId;

	/**
	 * Has the same name as the handling code that mealReply stores on a record.
	 */
	private Integer handleResult;

	public MealCriteria() {
	}

	public String getApplyUser() {
		return applyUser;
	}

	public void setApplyUser(String applyUser) {
		this.applyUser = applyUser;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public Date getUseDtmStart() {
		return useDtmStart;
	}

	public void setUseDtmStart(Date useDtmStart) {
		this.useDtmStart = useDtmStart;
	}

	public Date getUseDtmEnd() {
		return useDtmEnd;
	}

	public void setUseDtmEnd(Date useDtmEnd) {
		this.useDtmEnd = useDtmEnd;
	}

	public Long getPlaceId() {
		return placeId;
	}

	public void setPlaceId(Long placeId) {
		this.placeId = placeId;
	}

	/**
	 * Static accessor that returns the serialization constant 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Integer getHandleResult() {
		return handleResult;
	}

	public void setHandleResult(Integer handleResult) {
		this.handleResult = handleResult;
	}

}
