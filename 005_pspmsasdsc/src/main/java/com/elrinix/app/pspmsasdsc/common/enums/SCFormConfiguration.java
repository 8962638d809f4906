/*
 * Lists score-form display options, pairing each lowercase snake_case code with a Chinese label.
 * The first five cover single-subject and multi-subject items, and the last four cover total-score
 * items.
 */
package com.elrinix.app.pspmsasdsc.common.enums;

public enum SCFormConfiguration {

	SINGLESTABDARD("single_stabdard", "单科标准分"),
	SINGLEGRADERANK("sing_grade_rank", "单科年级名次"),
	MULTP("mul_tp", "多科总分"),
	MULSTABDARD("mul_stabdard", "多科标准分"),
	MULGRADERANK("mul_grade_rank", "多科年纪名次"),
	
	TPSTABDARD("tp_stabdard", "总分标准分"),
	TPCLASSRANK("tp_class_rank", "总分班级名次"),
	TPGRADERANK("tp_grade_rank", "总分年级名次"),
	/**
	 * The comma before the semicolon is legal Java and adds no constant.
	 */
	TPLEVEL("tp_level", "总分等第"),;


	private String code;

	private String description;

	SCFormConfiguration(String code, String description) {
		this.code = code;
		this.description = description;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
