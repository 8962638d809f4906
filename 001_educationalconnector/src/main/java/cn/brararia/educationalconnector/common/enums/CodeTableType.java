/*
 * Enumerates code table types, each pairing a code string with a description.
 * getCodeTableTypeByName filters the constants by description text, and getCodeTableTypeMap lists
 * code to description in declaration order.
 */
package cn.brararia.educationalconnector.common.enums;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum CodeTableType {
    BXLX("BXLX", "办学类型"), XXBB("XXBB", "学校办别"), DWLB("DWLB", "单位类别"), SFZJLX("SFZJLX", "身份证件类型"), ZHRMGHGXZQHDM(
            "zhrmghgxzqhdm", "中华人民共和国行政区划代码"), RDXBDM("rdxbdm", "人的性别代码"),XQ("XQ","学期");

    private String code;

    private String description;

    CodeTableType(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    /**
     * Setters change the shared enum constant for every user in the JVM, including the map and
     * search results below.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public static List<CodeTableType> getCodeTableTypeByName(String name) {
        List<CodeTableType> codeTableTypes = new ArrayList<CodeTableType>();
        for (CodeTableType codeTableType : CodeTableType.values()) {
            // Matches a substring of the description, not the code or the constant name; an empty
            // name matches every type, and a null name makes contains throw NullPointerException.
            if (codeTableType.getDescription().contains(name)) {
                codeTableTypes.add(codeTableType);
            }
        }
        return codeTableTypes;
    }

    public static Map<String, String> getCodeTableTypeMap() {
        // LinkedHashMap keeps declaration order, so BXLX comes first and XQ last.
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (CodeTableType codeTableType : CodeTableType.values()) {
            map.put(codeTableType.getCode(), codeTableType.getDescription());
        }
        return map;
    }
}
