/*
 * Mutable, serializable holder of the filters for a repair query. It has only a no-argument
 * constructor and plain getters and setters, so every reference filter starts null and waitProcess
 * starts false until a caller sets it.
 */
package com.elrinix.app.pspmsaoa.repair.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 报修查询条件
 */
public class RepairCriteria implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 模块分类 id */
	private Long type;
	/**
	 * The strings are stored exactly as given; nothing here trims them or turns an empty string
	 * into null, so any such handling belongs to the code that reads this criteria.
	 */
	private String applyUser;
	private String repairUser;
	private String themeName;
	private Long placeId;
	private Long orgId;
	/**
	 * The two bounds are independent and either may be null; nothing here keeps startDate at or
	 * before endDate.
	 */
	private Date startDate;
	private Date endDate;
	/** 只查未处理的 */
	private boolean waitProcess;

	public RepairCriteria() {
	}

	public Long getType() {
		return type;
	}

	public void setType(Long type) {
		this.type = type;
	}

	public String getApplyUser() {
		return applyUser;
	}

	public void setApplyUser(String applyUser) {
		this.applyUser = applyUser;
	}

	public String getRepairUser() {
		return repairUser;
	}

	public void setRepairUser(String repairUser) {
		this.repairUser = repairUser;
	}

	public String getThemeName() {
		return themeName;
	}

	public void setThemeName(String themeName) {
		this.themeName = themeName;
	}

	public Long getPlaceId() {
		return placeId;
	}

	public void setPlaceId(Long placeId) {
		this.placeId = placeId;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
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

	/**
	 * Returns the primitive, so a criteria whose setWaitProcess was never called reads as false,
	 * never null.
	 */
	public boolean getWaitProcess() {
		return waitProcess;
	}

	public void setWaitProcess(boolean waitProcess) {
		this.waitProcess = waitProcess;
	}
}
