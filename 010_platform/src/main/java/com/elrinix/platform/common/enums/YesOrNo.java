package com.elrinix.platform.common.enums;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 是否。
 */
public enum YesOrNo {
    YES(1, "是"),
    NO(0, "否");

    private final Integer code;
    private final String description;

    YesOrNo(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Returns a new map from code to description, in declaration order.
     */
    public static Map<Integer, String> getYesOrNoMap() {
        Map<Integer, String> map = new LinkedHashMap<Integer, String>();
        for (YesOrNo item : values()) {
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
