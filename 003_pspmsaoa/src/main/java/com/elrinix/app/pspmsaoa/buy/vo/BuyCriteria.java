/*
 * Serializable holder for three optional filters on buy records: a buyer name, a buy date kept as
 * free-form text rather than a date type, and an integer handling result, each set and read
 * through a plain getter/setter pair with no validation.
 */
package com.elrinix.app.pspmsaoa.buy.vo;

import java.io.Serializable;

public class BuyCriteria implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 创建人
	 */
	private String buyerName;
	/**
	 * 创建时间
	 */
	private String buyDate;
	/**
	 * 审核标识
	 */
	private Integer handleResult;

	public String getBuyerName() {
		return buyerName;
	}

	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}

	public String getBuyDate() {
		return buyDate;
	}

	public void setBuyDate(String buyDate) {
		this.buyDate = buyDate;
	}

	public Integer getHandleResult() {
		return handleResult;
	}

	public void setHandleResult(Integer handleResult) {
		this.handleResult = handleResult;
	}

}
