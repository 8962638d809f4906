/*
 * Pairs each navigation bar visibility state with an integer code and a Chinese label, and offers
 * the pairs as a code-to-label map.
 */
package com.elrinix.app.pspmsaoa.main.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 导航栏显示状态
 */
public enum NavigationBarStatus {
	SHOW(1, "显示"),
	HIDE(0, "隐藏");

	private Integer code;

	private String description;

	private NavigationBarStatus(Integer code, String description) {
		this.code = code;
		this.description = description;
	}

	public Integer getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	private static Map<Integer, String> map;

	/**
	 * Built once under the class lock; later calls return the same map.
	 */
	public static synchronized Map<Integer, String> getNavigationBarStatusMap() {
		if (map == null) {
			// Every caller gets this same HashMap, so a change made by one caller is seen by all
			// later callers.
			map = new HashMap<Integer, String>();
			for (NavigationBarStatus value : values()) {
				map.put(value.getCode(), value.getDescription());
			}
		}
		return map;
	}
}
