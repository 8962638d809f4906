/*
 * Enumerates the ways repair records can be grouped for statistics, each with an integer code from
 * 1 to 4 and a Chinese description.
 */
package com.elrinix.app.pspmsaoa.repair.common.enums;

/**
 * 报修统计类型
 */
public enum StatisType {
	APPLY_USER(1, "按申请人统计"),
	APPLY_ORG(2, "按申请部门统计"),
	APPLY_PLACE(3, "按报修地点统计"),
	REPAIRER(4, "按维修人统计");

	private Integer code;

	private String description;

	private StatisType(Integer code, String description) {
		this.code = code;
		this.description = description;
	}

	public Integer getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * The type with this code, or null when no type has it.
	 */
	public static StatisType getByType(Integer type) {
		for (StatisType statisType : values()) {
			// Every constant has a non-null code, so a null argument matches nothing and the
			// method returns null.
			if (statisType.getCode().equals(type)) {
				return statisType;
			}
		}
		return null;
	}
}
