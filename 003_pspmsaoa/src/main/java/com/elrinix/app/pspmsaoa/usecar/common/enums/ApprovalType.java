/*
 * Two fixed handling outcomes, each with an integer code (1 or -1) and a display text, plus a
 * lazily built map from code to text.
 */
package com.elrinix.app.pspmsaoa.usecar.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请用车处理结果
 * 
 */
public enum ApprovalType {

	PASS(1,"已安排"), REFUSE(-1, "不能安排");
	// 成员变量  
    private Integer code;  
    private String description;  
    // 构造方法  
    private ApprovalType(Integer code, String description) {  
        this.code = code;  
        this.description = description;  
    }  
    public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	private static Map<Integer, String> approvalTypeMap = null;

	/**
	 * Built on the first call while holding the class lock, then the same shared HashMap is
	 * returned every time; later setCode or setDescription calls do not change the map.
	 */
	public static synchronized Map<Integer, String> approvalTypeMap() {
		if (null == approvalTypeMap) {
			approvalTypeMap = new HashMap<Integer, String>();
			for (ApprovalType approvalStatus : values()) {
				approvalTypeMap.put(approvalStatus.getCode(),
						approvalStatus.getDescription());
			}
		}
		return approvalTypeMap;
	}
}
