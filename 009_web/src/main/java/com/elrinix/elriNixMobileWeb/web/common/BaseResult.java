/*
 * Holds a response message and success flag, and copies each value set through the setters into a
 * string map under the keys "msg" and "success", so a page can read either the fields or the map.
 */
package com.elrinix.elriNixMobileWeb.web.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BaseResult implements Serializable{

	private static final long serialVersionUID = 1L;

	protected String msg;

	protected boolean success;
	
	protected Map<String,String> map = new HashMap<String,String>();


	public String getResult() {
		return this.msg;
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

	/**
	 * 取得页面显示的map
	 * 
	 * @return
	 */
	public  Map<String, String> getMap() {
		 return  map;
	}

	/**
	 * Replacing the map leaves msg and success as they are; later setter calls write into the new
	 * map.
	 */
	public void setMap( Map<String, String> map) {
		this.map = map;
	}

}
