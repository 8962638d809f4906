/*
 * Base class for controllers, with a helper turning exam ids into decimal strings.
 */
package com.elrinix.app.pspmsasdsc.web.controller;

/**
 * Controller基类
 *
 */
public abstract class BaseController {

	/**
	 * 考试id转为字符串数组（十进制）
	 */
	protected String[] convertionToStringArr(Long[] ids) {
		String[] result = new String[ids.length];
		for (int i = 0; i < ids.length; i++) {
			result[i] = String.valueOf(ids[i]);
		}
		return result;
	}
}
