/*
 * Enumerates recipient scopes coded 0 to 7: explicitly named recipients, school-wide teachers,
 * students or parents, class-wide groups, and everyone on the platform.
 */
package cn.brararia.educationalconnector.common.enums;

public enum ReceiverLimitType {
	NTSTR(0,"需要指定收件人"),ALLTEACHER(1, "全校老师"), ALLSTUDENT(2, "全校学生"), 
	ALLPARENT(3, "全校家长"),CLASSTEACHER(4, "班级老师"),CLASSSTUDENT(5, "班级学生"),
	CLASSPARENT(6, "班级家长"),ALL(7, "平台所有人");

	private Integer code;
	private String description;

	private ReceiverLimitType(Integer code, String description) {
		this.code = code;
		this.description = description;
	}

	public Integer getCode() {
		return code;
	}

	/**
	 * Setters change the shared constant for the whole JVM.
	 */
	public void setCode(Integer code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
