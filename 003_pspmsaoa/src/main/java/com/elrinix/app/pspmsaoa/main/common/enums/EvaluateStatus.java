package com.elrinix.app.pspmsaoa.main.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 评价
 */
public enum EvaluateStatus {
	EXCELLENT(1, "满意"),
	JUST_SO_SO(2, "一般"),
	DISATISFY(3, "不满意");

	private Integer code;

	private String description;

	private EvaluateStatus(Integer code, String description) {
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
	public static synchronized Map<Integer, String> getMap() {
		if (map == null) {
			map = new HashMap<Integer, String>();
			for (EvaluateStatus value : values()) {
				map.put(value.getCode(), value.getDescription());
			}
		}
		return map;
	}

	/**
	 * The status with this code, or null when no status has it.
	 */
	public static EvaluateStatus valueOf(Integer code) {
		for (EvaluateStatus status : values()) {
			if (status.getCode().equals(code)) {
				return status;
			}
		}
		return null;
	}
}
