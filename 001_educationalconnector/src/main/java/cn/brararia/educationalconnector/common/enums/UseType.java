/*
 * Lists the purposes a use can be recorded under, each with an integer code and a Chinese label.
 * Codes 1 to 6 are consecutive and OTHER uses 99.
 */
package cn.brararia.educationalconnector.common.enums;

import java.util.LinkedHashMap;
import java.util.Map;

public enum UseType {
    // 门禁
    ENTRANCE_GUARD(1, "门禁"),
    // 考勤
    ATTENDANCE(2, "考勤"),
    // 消费
    EXPENSE(3, "消费"),
    // 实践
    PRACTICE(4, "实践"),
    // 图书借阅
    BOOK_BORROWING(5, "图书借阅"),
    // 校车
    SCHOOL_BUS(6, "校车"),
    // 其它
    OTHER(99, "其它");

    private Integer code;
    private String name;

    /**
     * The map is built on the first getUseTypes call and reused afterwards. As a LinkedHashMap it
     * keeps declaration order, so OTHER (99) comes last. Every caller gets the same instance, so
     * changes to it are shared.
     */
    private static Map<Integer, String> useTypes = null;

    private UseType(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public static Map<Integer, String> getUseTypes() {
        if (useTypes == null) {
            useTypes = new LinkedHashMap<Integer, String>();
            for (UseType useType : UseType.values()) {
                useTypes.put(useType.getCode(), useType.getName());
            }
        }
        return useTypes;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
