package com.elrinix.platform.common.enums;

/**
 * 排序方式。
 * <p>getType() is written as the value of the "order by" maps that the DAOs turn into
 * "o.column type"; the same maps also receive the literals "asc" and "" directly, so the types are
 * the HQL keywords in lower case.
 */
public enum OrderByType {
    ASC("asc", "升序"),
    DESC("desc", "降序");

    private final String type;
    private final String description;

    OrderByType(String type, String description) {
        this.type = type;
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }
}
