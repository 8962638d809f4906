/*
 * Maps a purchase application onto table oa_buy_info. It adds a start-place option and a total
 * expense to the fields inherited from ApplyInfo. The mapping annotations sit on the getters.
 * Equality, hashing and toString build on the inherited behaviour and add only the expense.
 */
package com.elrinix.app.pspmsaoa.buy.entity;

import com.elrinix.app.pspmsaoa.main.entity.ApplyInfo;
import com.elrinix.app.pspmsaoa.main.entity.SelectOptions;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 功能：申购单
 */
@Entity
@Table(name = "oa_buy_info")
public class BuyInfo extends ApplyInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * These constants hold entity property names, not column names. For example,
	 * PROPERTY_APPLY_USERID is "applyUser" and PROPERTY_APPLY_ORGID is "orgId".
	 */
	public static final String PROPERTY_ID = "id";
	public static final String PROPERTY_HANDLE_RESULT = "handleResult";
	public static final String PROPERTY_APPLY_USERID = "applyUser";
	public static final String PROPERTY_CREATETIME = "createTime";
	public static final String PROPERTY_APPLY_ORGID = "orgId";
	public static final String PROPERTY_APPLY_EXECUTEUSER = "executionUser";

	/**字段*/
	private SelectOptions startPlace;		/**启用地*/
	private Double expense;		//总费用（元）

	/**
	 * Loaded eagerly together with the apply and joined through column start_place. The service
	 * sets this to an option that carries only its id.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "start_place")
	public SelectOptions getStartPlace() {
		return startPlace;
	}

	public void setStartPlace(SelectOptions startPlace) {
		this.startPlace = startPlace;
	}
	@Column(name = "expense",precision=2)
	public Double getExpense() {
		return expense;
	}
	public void setExpense(Double expense) {
		this.expense = expense;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from the inherited hash and mixes in the expense, so objects that are equal under
		// equals also hash alike. A null expense contributes 0.
		int result = super.hashCode();
		result = prime * result + ((expense == null) ? 0 : expense.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// Requires the exact same runtime class, so a subclass instance never equals a BuyInfo.
		// Past this check, only the expense is compared; both null counts as equal.
		if (getClass() != obj.getClass())
			return false;
		BuyInfo other = (BuyInfo) obj;
		if (expense == null) {
			if (other.expense != null)
				return false;
		} else if (!expense.equals(other.expense))
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "BuyInfo [expense=" + expense + "]";
	}
	
}
