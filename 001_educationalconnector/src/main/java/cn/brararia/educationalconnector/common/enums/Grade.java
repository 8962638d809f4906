/*
 * Lists school grades, each with an Integer code and a name, declared in ascending code order from
 * -3 to 39. getGradeMap exposes code to name in that order, and getGradeByCode maps a code back to
 * its constant.
 */
package cn.brararia.educationalconnector.common.enums;

import java.util.LinkedHashMap;
import java.util.Map;

public enum Grade {
	KINDERGARTEN1(-3, "托班"),
	KINDERGARTEN2(-2, "小班"),
	KINDERGARTEN3(-1, "中班"),
	KINDERGARTEN4(0, "大班"),
	GRADE1(1, "小学一年级"),
	GRADE2(2, "小学二年级"),
	GRADE3(3, "小学三年级"),
	GRADE4(4, "小学四年级"),
	GRADE5(5, "小学五年级"),
	GRADE6(6, "小学六年级"),
	GRADE7(7, "初中一年级"),
	GRADE8(8, "初中二年级"),
	GRADE9(9, "初中三年级"),
	GRADE10(10, "普通高中一年级"),
	GRADE11(11, "普通高中二年级"),
	GRADE12(12, "普通高中三年级"),
	GRADE13(13, "职业高中一年级 "),
	GRADE14(14, "职业高中二年级 "),
	GRADE15(15, "职业高中三年级 "),
	GRADE16(16, "高中中技（小中专）一年级"),
	GRADE17(17, "高中中技（小中专）二年级"),
	GRADE18(18, "中专一年级 "),
	GRADE19(19, "中专二年级 "),
	GRADE20(20, "大专一年级"),
	GRADE21(21, "大专二年级"),
	GRADE22(22, "大专三年级"),
	GRADE23(23, "电大/函授/远程教育一年级"),
	GRADE24(24, "电大/函授/远程教育二年级"),
	GRADE25(25, "电大/函授/远程教育三年级"),
	GRADE26(26, "电大/函授/远程教育四年级"),
	GRADE27(27, "电大/函授/远程教育五年级"),
	GRADE28(28, "大学本科一年级"),
	GRADE29(29, "大学本科二年级"),
	GRADE30(30, "大学本科三年级"),
	GRADE31(31, "大学本科四年级"),
	GRADE32(32, "大学本科五年级"),
	GRADE33(33, "硕士研究生一年级"),
	GRADE34(34, "硕士研究生二年级"),
	GRADE35(35, "硕士研究生三年级"),
	GRADE36(36, "博士研究生一年级"),
	GRADE37(37, "博士研究生二年级"),
	GRADE38(38, "博士研究生三年级"),
	GRADE39(39, "博士研究生四年级");

	private Integer code;
	private String name;

	private Grade(Integer code, String name) {
		this.code = code;
		this.name = name;
	}

	public Integer getCode() {
		return code;
	}

	/**
	 * Setters change the shared constant JVM-wide; a changed code also changes what getGradeMap
	 * and getGradeByCode return.
	 */
	public void setCode(Integer code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public static Map<Integer, String> getGradeMap() {
		Map<Integer, String> map = new LinkedHashMap<Integer, String>();
		for (Grade grade : Grade.values()) {
			map.put(grade.getCode(), grade.getName());
		}
		return map;
	}

	/**
	 * Linear scan over values(). A null or unmatched code such as 40 gives null, while 7 returns
	 * GRADE7. equals compares the numbers, so any boxed Integer of the same value matches.
	 */
	public static Grade getGradeByCode(Integer code) {
		if (code == null) {
			return null;
		}
		for (Grade grade : Grade.values()) {
			if (grade.getCode().equals(code)) {
				return grade;
			}
		}
		return null;
	}
}
