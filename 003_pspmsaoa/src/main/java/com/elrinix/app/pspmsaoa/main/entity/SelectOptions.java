/*
 * Maps one selectable option, such as a meal place or reason, to oa_select_options. Options from
 * every module share this table and are told apart by selectType. ApplyInfo's reasonType points at
 * a row here through option_id.
 */
package com.elrinix.app.pspmsaoa.main.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 选项（申购、用车、用餐共用），selectType 为各模块 SelectType 的 code
 */
@Entity
@Table(name = "oa_select_options")
public class SelectOptions implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long optionId;
	private String optionName;
	/**
	 * This is a Long to match the Long codes of the SelectType enums. For example, options for the
	 * meal USE_REASON type carry 6.
	 */
	private Long selectType;
	private Integer sort;

	public SelectOptions() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "option_id", unique = true, nullable = false)
	public Long getOptionId() {
		return optionId;
	}

	public void setOptionId(Long optionId) {
		this.optionId = optionId;
	}

	@Column(name = "option_name", length = 100)
	public String getOptionName() {
		return optionName;
	}

	public void setOptionName(String optionName) {
		this.optionName = optionName;
	}

	@Column(name = "select_type")
	public Long getSelectType() {
		return selectType;
	}

	public void setSelectType(Long selectType) {
		this.selectType = selectType;
	}

	@Column(name = "sort")
	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	/**
	 * The hash comes from optionId, not from a field named id. A null optionId gives 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((optionId == null) ? 0 : optionId.hashCode());
		return result;
	}

	/**
	 * Two options are equal when their optionIds match, even if their names or types differ. Two
	 * options with null optionIds count as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SelectOptions other = (SelectOptions) obj;
		if (optionId == null) {
			if (other.optionId != null)
				return false;
		} else if (!optionId.equals(other.optionId))
			return false;
		return true;
	}
}
