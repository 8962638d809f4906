/*
 * Serializable bean of the three filters for a car-use query, all null until set.
 */
package com.elrinix.app.pspmsaoa.usecar.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 用车查询条件
 */
public class UseCarCriteria implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 申请人姓名 */
	private String usecarName;
	/** 用车日期 yyyy-MM-dd */
	private String usecarDate;
	/**
	 * Integer rather than int, so a null leaves this filter unset; unlike the repair criteria, the
	 * date here stays a string.
	 */
	private Integer handleResult;

	public UseCarCriteria() {
	}

	public String getUsecarName() {
		return usecarName;
	}

	public void setUsecarName(String usecarName) {
		this.usecarName = usecarName;
	}

	public String getUsecarDate() {
		return usecarDate;
	}

	public void setUsecarDate(String usecarDate) {
		this.usecarDate = usecarDate;
	}

	public Integer getHandleResult() {
		return handleResult;
	}

	public void setHandleResult(Integer handleResult) {
		this.handleResult = handleResult;
	}
}
