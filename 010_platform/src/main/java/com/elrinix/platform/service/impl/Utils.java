/*
 * Builds a single-entry LinkedHashMap from a column name to the direction string returned by
 * orderByType.getType(); a null orderByType throws NullPointerException.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.common.enums.OrderByType;

import java.util.LinkedHashMap;

/**
 * 公用方法
 */
class Utils {

    public static LinkedHashMap<String, String> createOrderBy(String column, OrderByType orderByType) {
        LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
        orderBy.put(column, orderByType.getType());
        return orderBy;
    }

}
