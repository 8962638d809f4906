/*
 * Defines the selectable user-source kinds and normalizes free text into one of their names.
 */
package com.elrinix.app.pspmsaoa.main.common.enums;

import com.elrinix.platform.utilities.StringUtils;

public enum UserSelectType {
	ORGANIZATION,
	ROLE,
	//学生选择，家长选择
	STUDENT,
	PARENT;
	
	/**
	 * Matching ignores case and surrounding spaces; for example, " Role " gives "ROLE". Empty
	 * input, as judged by `StringUtils.isEmpty`, and any unmatched text both fall back to
	 * "ORGANIZATION".
	 */
	public static String getType(String t) {
		if(StringUtils.isEmpty(t)) {
			return UserSelectType.ORGANIZATION.toString();
		}
		
		if(!ORGANIZATION.toString().toLowerCase().equals(t.toLowerCase().trim())) {
			if(ROLE.toString().toLowerCase().equals(t.toLowerCase().trim())){
				return ROLE.toString();
			}else if(STUDENT.toString().toLowerCase().equals(t.toLowerCase().trim())){
				return STUDENT.toString();
			}else if(PARENT.toString().toLowerCase().equals(t.toLowerCase().trim())){
				return PARENT.toString();
			}else{
				return ORGANIZATION.toString();
			}
		} else {
			return ORGANIZATION.toString();
		}
	}

}
