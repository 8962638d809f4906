package com.elrinix.elearning.common.enums;

/**
 * 资源公开程度. ThreeResource.openDegree holds the code; PRIVATE is open to this school (本校) only.
 */
public enum OpenDegree {

	PRIVATE(1, "本校公开");

	private Integer code;

	private String description;

	OpenDegree(Integer code, String description) {
		this.code = code;
		this.description = description;
	}

	public Integer getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

}
