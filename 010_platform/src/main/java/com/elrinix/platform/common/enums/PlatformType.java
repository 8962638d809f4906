package com.elrinix.platform.common.enums;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 平台类型，值保存在 SysRegistry 的 PLATFORM_TYPE 项。
 * <p>Callers compare codes with == on Integer, so codes must stay within -128..127.
 */
public enum PlatformType {
    SCHOOL(0, "学校"),
    GROUP(1, "集团");

    private final Integer code;
    private final String description;

    PlatformType(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Returns a new map from code to description, in declaration order.
     */
    public static Map<Integer, String> getPlatformTypeMap() {
        Map<Integer, String> map = new LinkedHashMap<Integer, String>();
        for (PlatformType item : values()) {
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
