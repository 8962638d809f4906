/*
 * Single resource status, ONLINE with Integer code 1, which ResourceCriteria.status can take to
 * list only online resources.
 */
package com.elrinix.elearning.common.enums;

/**
 * 资源状态. ThreeResource.status holds the code.
 */
public enum ResourceStatus {

	ONLINE(1, "已上线");

	private Integer code;

	private String description;

	ResourceStatus(Integer code, String description) {
		this.code = code;
		this.description = description;
	}

	/**
	 * Boxed Integer, matching the Integer fields that store it.
	 */
	public Integer getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

}
