/*
 * Builds a one-entry ordered map from a field name to the sort direction string that
 * orderByType.getType() returns.
 */
package com.elrinix.platform.utilities;

import com.elrinix.platform.common.enums.OrderByType;

import java.util.LinkedHashMap;

public class HqlUtils {
	public static LinkedHashMap<String, String> createOrderBy(String fieldName,OrderByType orderByType) {
		LinkedHashMap<String, String> orderBy=new LinkedHashMap<String, String>();
		orderBy.put(fieldName, orderByType.getType());
		return orderBy;
	}
}
