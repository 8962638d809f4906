/*
 * Builds a single-entry ordered map from a column to the direction string of an OrderByType, for
 * use as an order-by specification.
 */
package cn.brararia.educationalconnector.common.utilities;

import cn.brararia.educationalconnector.common.enums.OrderByType;

import java.util.LinkedHashMap;

/**
 * HQL相关函数
 */
public class HqlUtils {
	
	public static LinkedHashMap<String, String> createOrderBy(String column,OrderByType orderByType){
		LinkedHashMap<String, String> order = new LinkedHashMap<>();
		order.put(column, orderByType.getType());
		return order;
	}

}
