/*
 * Carries the filters for a pay search as a plain serialisable bean with no persistence mapping;
 * unset string filters stay null and groupBy defaults to false.
 */
package com.elrinix.app.pspmsaoa.laborage.vo;

import java.io.Serializable;

/**
 * 工资查询条件
 */
public class LaborageSearchCriteria implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 年月 yyyy-MM */
	private String yearMonth;
	/** 姓名，模糊查询 */
	private String name;
	/**
	 * Left null unless it is set; the bean checks none of its own fields.
	 */
	private String username;
	/** 按用户和月份分组 */
	private boolean groupBy;

	public LaborageSearchCriteria() {
	}

	public String getYearMonth() {
		return yearMonth;
	}

	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public boolean isGroupBy() {
		return groupBy;
	}

	public void setGroupBy(boolean groupBy) {
		this.groupBy = groupBy;
	}
}
