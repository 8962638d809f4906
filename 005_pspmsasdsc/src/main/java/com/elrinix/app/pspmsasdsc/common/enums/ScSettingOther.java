/*
 * Defines the "other" score settings. Each one carries a key starting with "other_", a Chinese
 * label, the group type "other" (the same text as ScSettingConstants.OTHER) and a sort number.
 */
package com.elrinix.app.pspmsasdsc.common.enums;

/**
 * 成绩其他配置项
 */
public enum ScSettingOther {
	DKNJMC("other_dknjmc","显示单科年级名次","other",1),//显示单科年级名次
	DKBJMC("other_dkbjmc","显示单科班级名次","other",2),//显示单科班级名次
	ZFBJMC("other_zfbjmc","显示总分班级名次","other",6),//显示总分班级名次
	ZFNJMC("other_zfnjmc","显示总分年级名次","other",7),//显示总分年级名次
	JDS("other_jds","借读生是否录入","other",9),//借读生是否录入
	FCGS("other_fcgs","方差公式","other",10);//方差公式
	
	
	
	
	

	private String code;

	private String description;
	
	private String type;
	
	/**
	 * Sort values run 1, 2, 6, 7, 9, 10 with gaps, so compare them to order items rather than
	 * using them as list positions.
	 */
	private Integer sort;
	
	private ScSettingOther(String code, String description, String type, Integer sort) {
		this.code = code;
		this.description = description;
		this.type = type;
		this.sort = sort;
		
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}
}
