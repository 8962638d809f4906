/*
 * Lists free and paid applications, each with a stored integer code and a Chinese label, and
 * builds a code-to-label map for them.
 */
package com.elrinix.platform.common.enums;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 应用付费类型。
 */
public enum AppPayType {
    FREE(0, "免费"),
    CHARGE(1, "收费");

    private final Integer code;
    private final String description;

    AppPayType(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Returns a new map from code to description, in declaration order.
     */
    public static Map<Integer, String> getAppPayTypeMap() {
        // A LinkedHashMap keeps declaration order, giving {0=免费, 1=收费}. A new map is built on
        // every call, so callers can change it without affecting others.
        Map<Integer, String> map = new LinkedHashMap<Integer, String>();
        for (AppPayType item : values()) {
            map.put(item.getCode(), item.getDescription());
        }
        return map;
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
