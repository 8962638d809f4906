/*
 * Three ways to search courses (grade, course category, course level), each with a string code and
 * Chinese label, plus a static helper that turns all of them into one code-to-label map.
 */
package com.elrinix.platform.web.common.enums;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 课程搜索方式：年级/课程类别/课程等级
 */
public enum Zxjx01SeachType {
	GRADE("grade", "年级"),
	COURSE("course", "课程类别"),
	LEVEL("level", "课程等级");

	private String code;
	private String description;

	Zxjx01SeachType(String code, String description) {
		this.code = code;
		this.description = description;
	}

	/**
	 * Builds a new map on every call; LinkedHashMap keeps declaration order, so iteration yields
	 * grade, course, level.
	 */
	public static Map<String, String> getZxjx01SeachTypeMap() {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (Zxjx01SeachType type : values()) {
			map.put(type.getCode(), type.getDescription());
		}
		return map;
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
