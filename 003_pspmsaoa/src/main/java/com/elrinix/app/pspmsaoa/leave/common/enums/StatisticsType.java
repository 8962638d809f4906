/*
 * Defines the two statistics groupings, user (code 0) and org (code 1), each with an integer code
 * and a description. statisticsTypeMap() builds a code-to-description lookup from values() on its
 * first call and keeps it for later calls.
 */
package com.elrinix.app.pspmsaoa.leave.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计类型
 *
 */
public enum StatisticsType {
	/**
	 * 按人员统计
	 */
	USER(0,"按人员统计"),
	/**
	 * 按部门统计
	 */
	ORG(1,"按部门统计");

	private StatisticsType(Integer code,String description){
		this.code = code;
		this.description = description;
	}

	/**
	 * 统计类型
	 *  code 代码
	 *  description 描述信息
	 */
	private Integer code;

	private String description;

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Cached lookup that stays null until statisticsTypeMap() first runs; the method is
	 * synchronized, so concurrent first callers build it only once.
	 */
	private static Map<Integer, String> statisticsTypeMap;

	/**
	 * 初始化统计类型HashMap
	 * @return
	 */
	public static synchronized Map<Integer, String> statisticsTypeMap() {
		// The map is filled once, so later calls return the same instance, keyed 0 and 1.
		if (statisticsTypeMap == null) {
			statisticsTypeMap = new HashMap<Integer, String>();
			for (StatisticsType leaveType : StatisticsType.values()) {
				statisticsTypeMap.put(leaveType.getCode(), leaveType.getDescription());
			}
		}
		return statisticsTypeMap;
	}
}
