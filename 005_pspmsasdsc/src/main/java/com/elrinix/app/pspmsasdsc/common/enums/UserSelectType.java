/*
 * Maps a selection type string to "ORGANIZATION" or "ROLE" by comparing case-insensitively after
 * trimming, so " role " gives "ROLE". Empty or unrecognized input yields "ORGANIZATION".
 */
package com.elrinix.app.pspmsasdsc.common.enums;

import com.elrinix.platform.utilities.StringUtils;

public enum UserSelectType {
	ORGANIZATION, ROLE;

	public static String getType(String type)
	{
		if (StringUtils.isEmpty(type) || ORGANIZATION.toString().toLowerCase().equals(type.toLowerCase().trim()))
		{
			return ORGANIZATION.toString();
		} else if (ROLE.toString().toLowerCase().equals(type.toLowerCase().trim()))
		{
			return ROLE.toString();
		} else
		{
			return ORGANIZATION.toString();
		}

	}
}
