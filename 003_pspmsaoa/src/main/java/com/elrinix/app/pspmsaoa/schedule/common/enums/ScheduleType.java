/*
 * Maps the three schedule types to the integer codes the schedule queries bind and compare, and to
 * display descriptions, with a lazily built code-to-description map and a lookup from code back to
 * constant.
 */
package com.elrinix.app.pspmsaoa.schedule.common.enums;

import java.util.HashMap;
import java.util.Map;

public enum ScheduleType {
	PERSONAL(0, "个人日程"), ORG(1, "部门日程"), SCHOOL(2, "学校日程");

	private Integer code;

	private String description;

	ScheduleType(Integer code, String description) {
		this.code = code;
		this.description = description;
	}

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
	 * Built by the first call to scheduleTypeMap and reused afterwards; the method is synchronized
	 * so concurrent first calls build it only once.
	 */
	private static Map<Integer, String> scheduleTypeMap;

	public synchronized static Map<Integer, String> scheduleTypeMap() {
		if (scheduleTypeMap == null) {
			scheduleTypeMap = new HashMap<Integer, String>();
			for (ScheduleType scheduleType : ScheduleType.values()) {
				scheduleTypeMap.put(scheduleType.getCode(),
						scheduleType.getDescription());
			}
		}
		return scheduleTypeMap;
	}

	/**
	 * Any code other than 0, 1 or 2, including null, gives null.
	 */
	public static ScheduleType getByCode(Integer code) {
		if (PERSONAL.getCode() == code) return PERSONAL;
		if (ORG.getCode() == code) return ORG;
		if (SCHOOL.getCode() == code) return SCHOOL;
		return null;
	}

}
