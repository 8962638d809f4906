/*
 * Holds a message and a success flag for a response. setMsg and setSuccess also copy each value
 * into a string map under the keys msg and success, so callers can read either the fields or the
 * map.
 */
package com.elrinix.app.pspmsasdsc.web.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/***
 * 结果类
 * 
 *
 */
public class BaseResult implements Serializable{
	private static final long serialVersionUID = 1L;

	//结果消息
	protected String msg;
	//执行是否成功
	protected boolean success;
	
	/**
	 * Only the two setters fill this map; after setMap replaces it, earlier entries are gone and
	 * later setter calls write into the new map.
	 */
	protected Map<String,String> map = new HashMap<String,String>();
	
	public BaseResult() {
		super();
	}	


	public String getResult() {
		return msg;
	}

	
	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		map.put("msg", msg);
		this.msg = msg;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		map.put("success", String.valueOf(success));
		this.success = success;
	}


	public Map<String, String> getMap() {
		return map;
	}


	public void setMap(Map<String, String> map) {
		this.map = map;
	}
	
	
	
}
