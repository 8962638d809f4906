/*
 * Defines four SMS send outcomes, each pairing an integer code from 1 to 4 with a display
 * description. It also builds a shared map from code to description the first time that map is
 * requested.
 */
package com.elrinix.app.pspmsaoa.sms.common.enums;

import java.util.HashMap;
import java.util.Map;

public enum SmsSendResultType {
	
	SENDSUCCESS(1,"发送成功"),
	SUBMITSUCCESS(2,"提交成功"),
	SUBMITFAIL(3,"提交失败"),
	SENDFAIL(4,"发送失败");
	
	private SmsSendResultType(Integer code,String description){
		this.code = code;
		this.description = description;
	}
	
	private Integer code;
	private String description;
	private static Map<Integer,String> sendResultTypeMap;
	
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
	
	/**
	 * Built once, under the class lock, on the first call; every later call returns that same map.
	 * For example, get(3) returns the SUBMITFAIL description.
	 */
	public static synchronized Map<Integer,String> sendResultTypeMap(){
		if(sendResultTypeMap == null){
			sendResultTypeMap = new HashMap<Integer,String>();
			
			for(SmsSendResultType smsSendResultType : values()){
				sendResultTypeMap.put(smsSendResultType.getCode(), smsSendResultType.getDescription());
			}
		}
		
		return sendResultTypeMap;
	}
	
}
