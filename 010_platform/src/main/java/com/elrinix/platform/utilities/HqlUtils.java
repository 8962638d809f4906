/*
 * Builds a one-entry, insertion-ordered order-by map from a column and a sort type.
 */
package com.elrinix.platform.utilities;

import com.elrinix.platform.common.enums.OrderByType;

import java.util.LinkedHashMap;

/**
 * 
 * @description  HQL语句工具类
 *
 */
public class HqlUtils {
    public static LinkedHashMap<String, String> createOrderBy(String column, OrderByType orderByType) {
        LinkedHashMap<String, String> orderBy = new LinkedHashMap<>();
        // orderByType must not be null, since getType supplies the direction string.
        orderBy.put(column, orderByType.getType());
        return orderBy;
    }
}
