/*
 * Persistent lunch request stored in oa_meal_info, adding a head count, a start place, an expense
 * and a use-time window to the fields inherited from ApplyInfo. Its mapping annotations sit on the
 * getters. The PROPERTY_* constants hold property names that the DAO places into HQL text, for
 * example createTime as the sort key. equals, hashCode and toString build on the inherited fields
 * only through super, and leave out startPlace.
 */
package com.elrinix.app.pspmsaoa.meal.entity;

import com.elrinix.app.pspmsaoa.main.entity.ApplyInfo;
import com.elrinix.app.pspmsaoa.main.entity.SelectOptions;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 午餐申请单信息实体
 */

@Entity
@Table(name = "oa_meal_info")
public class MealInfo extends ApplyInfo implements Serializable{
	private static final long serialVersionUID = 1L;

	
	private Integer outUserCount; // 外卖人数
	private SelectOptions startPlace;// 出发地点
	
	private Double expense;  //所需费用
	
	private Timestamp useDtmStart;		// 起始时间
	private Timestamp useDtmEnd;		// 结束时间	


	// 用于Hibernate查询用字段
	public static final String PROPERTY_MEAL_DATE = "createTime";
	/**
	 * These strings must match the mapped property names exactly, because the DAO pastes them into
	 * HQL.
	 */
	public static final String PROPERTY_APPLY_USER = "applyUser";
	public static final String PROPERTY_ORG_ID = "orgId";
	public static final String PROPERTY_HANDLE_RESULT = "handleResult";

	
	/**
	 * Annotations are on getters, so the mapped columns follow these accessors.
	 */
	@Column(name = "out_user_count")
	public Integer getOutUserCount() {
		return outUserCount;
	}

	public void setOutUserCount(Integer outUserCount) {
		this.outUserCount = outUserCount;
	}

	/**
	 * EAGER loads the SelectOptions row together with each MealInfo. The foreign key is the
	 * start_place column.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "start_place")
	public SelectOptions getStartPlace() {
		return startPlace;
	}

	public void setStartPlace(SelectOptions startPlace) {
		this.startPlace = startPlace;
	}
	
	/**
	 * A length of 19 fits a date-time written down to whole seconds.
	 */
	@Column(name = "use_dtm_start", length = 19)
	public Timestamp getUseDtmStart() {
		return useDtmStart;
	}

	public void setUseDtmStart(Timestamp useDtmStart) {
		this.useDtmStart = useDtmStart;
	}
	
	@Column(name = "use_dtm_end", length = 19)
	public Timestamp getUseDtmEnd() {
		return useDtmEnd;
	}

	public void setUseDtmEnd(Timestamp useDtmEnd) {
		this.useDtmEnd = useDtmEnd;
	}

	/**
	 * Maps the expense column with a precision of 2 on a Double.
	 */
	@Column(name = "expense", precision = 2)
	public Double getExpense() {
		return expense;
	}

	public void setExpense(Double expense) {
		this.expense = expense;
	}

	/**
	 * Mixes the parent hash with four local fields, using 31 as the multiplier and 0 for null.
	 * startPlace is left out, so it does not affect equality either.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((expense == null) ? 0 : expense.hashCode());
		result = prime * result + ((outUserCount == null) ? 0 : outUserCount.hashCode());
		result = prime * result + ((useDtmEnd == null) ? 0 : useDtmEnd.hashCode());
		result = prime * result + ((useDtmStart == null) ? 0 : useDtmStart.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Delegates first to ApplyInfo, so two requests differ whenever their inherited state
		// differs.
		if (!super.equals(obj))
			return false;
		// An exact class match is required, so a subclass instance never equals a plain MealInfo.
		if (getClass() != obj.getClass())
			return false;
		MealInfo other = (MealInfo) obj;
		if (expense == null) {
			if (other.expense != null)
				return false;
		} else if (!expense.equals(other.expense))
			return false;
		if (outUserCount == null) {
			if (other.outUserCount != null)
				return false;
		} else if (!outUserCount.equals(other.outUserCount))
			return false;
		if (useDtmEnd == null) {
			if (other.useDtmEnd != null)
				return false;
		} else if (!useDtmEnd.equals(other.useDtmEnd))
			return false;
		if (useDtmStart == null) {
			if (other.useDtmStart != null)
				return false;
		} else if (!useDtmStart.equals(other.useDtmStart))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Prints only the four local scalar fields. Inherited fields and startPlace are omitted.
		return new StringBuilder("MealInfo [outUserCount=").append(outUserCount).append(", expense=").append(expense)
				.append(", useDtmStart=").append(useDtmStart).append(", useDtmEnd=").append(useDtmEnd).append("]")
				.toString();
	}

}
