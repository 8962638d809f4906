/*
 * Lists five calendar views (day, week, month, list and term) with codes 1 to 5 and display
 * descriptions, and builds a code-to-description map on first request.
 */
package com.elrinix.app.pspmsaoa.schedule.common.enums;

import java.util.HashMap;
import java.util.Map;

public enum ScheduleView {
	DAY(1, "每日安排"), WEEK(2, "每周安排"), MONTH(3, "每月安排"), LIST(4, "列表"), TERM(5,
			"学期");

	private Integer code;

	private String description;

	ScheduleView(Integer code, String description) {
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
	 * Filled on the first synchronized call, then returned as the same mutable map each time.
	 */
	private static Map<Integer, String> scheduleViewMap;

	public synchronized static Map<Integer, String> scheduleViewMap() {
		if (scheduleViewMap == null) {
			scheduleViewMap = new HashMap<Integer, String>();
			for (ScheduleView scheduleViwe : ScheduleView.values()) {
				scheduleViewMap.put(scheduleViwe.getCode(),
						scheduleViwe.getDescription());
			}
		}
		return scheduleViewMap;
	}

}
