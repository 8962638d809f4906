/*
 * Enumerates organization types, CLASS coded 1 and DEPARTMENT coded 2, and builds a shared static
 * code-to-description map from them.
 */
package cn.brararia.educationalconnector.common.enums;

import java.util.HashMap;
import java.util.Map;

public enum OrganizationType {

	CLASS(1, "班级"), DEPARTMENT(2, "部门");

	private static Map<Integer, String> organizationTypes = new HashMap<Integer, String>();

	private OrganizationType(Integer code, String description) {
		this.code = code;
		this.description = description;
	}

	/**
	 * Refills the same static map on every call. Repeated puts overwrite equal keys, so it keeps
	 * two entries. Every caller gets that one mutable HashMap, whose iteration order is not fixed.
	 */
	public static Map<Integer, String> getOrganizationTypes() {
		if (organizationTypes != null) {
			for (OrganizationType organizationType : OrganizationType.values()) {
				organizationTypes.put(organizationType.getCode(), organizationType.getDescription());
			}
		}
		return organizationTypes;
	}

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
}
