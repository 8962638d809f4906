/*
 * Lists overtime durations from half a day to seven days in half-day steps, each carrying its
 * length in hours as code and a Chinese label as description. All hours are derived from the day
 * and half-day constants, so changing those constants rescales every entry together.
 */
package com.elrinix.app.pspmsaoa.overtime.common.enums;

import com.elrinix.app.pspmsaoa.overtime.common.constants.OvertimeConstants;

/**
 *  时间换算相关属性
 */
public enum OverTimeHoursType {
	HALF(1 * OvertimeConstants.halfDayHours,"半天"),
	ONE(1 * OvertimeConstants.oneDayHours,"一天"),
	/**
	 * A "half" entry is whole days times the day length plus one half-day, e.g. ONEHALF is 1*8+4 =
	 * 12 hours and THREEHALF is 3*8+4 = 28; SEVEN, the largest, is 7*8 = 56.
	 */
	ONEHALF(1 * OvertimeConstants.oneDayHours + 1 * OvertimeConstants.halfDayHours,"一天半"),
	TWO(2 * OvertimeConstants.oneDayHours,"两天"),
	TWOHALF(2 * OvertimeConstants.oneDayHours + 1 * OvertimeConstants.halfDayHours,"两天半"),
	THREE(3 * OvertimeConstants.oneDayHours,"三天"),
	THREEHALF(3 * OvertimeConstants.oneDayHours + 1 * OvertimeConstants.halfDayHours,"三天半"),
	FOUR(4 * OvertimeConstants.oneDayHours,"四天"),
	FOURHALF(4 * OvertimeConstants.oneDayHours + 1 * OvertimeConstants.halfDayHours,"四天半"),
	FIVE(5 * OvertimeConstants.oneDayHours,"五天"),
	FIVEHALF(5 * OvertimeConstants.oneDayHours + 1 * OvertimeConstants.halfDayHours,"五天半"),
	SIX(6 * OvertimeConstants.oneDayHours,"六天"),
	SIXHALF(6 * OvertimeConstants.oneDayHours + 1 * OvertimeConstants.halfDayHours,"六天半"),
	SEVEN(7 * OvertimeConstants.oneDayHours,"七天");

	private Integer code;
	private String description;
	
	OverTimeHoursType(Integer code, String description) {
		this.code = code;
		this.description = description;
	}
	
	public Integer getCode() {
		return code;
	}

	/**
	 * Enum constants are single shared instances, so calling a setter here changes the value every
	 * caller sees for that constant.
	 */
	public void setCode(Integer code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
