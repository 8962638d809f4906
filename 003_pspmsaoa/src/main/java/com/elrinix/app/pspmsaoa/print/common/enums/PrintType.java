/*
 * Names three print methods, photocopy (1), mimeograph (2) and colour (3), pairing each code with
 * its label and exposing them as a cached code-to-label map.
 */
package com.elrinix.app.pspmsaoa.print.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 打印类型
 * 1复印  2油印  3彩印
 *
 */
public enum PrintType {
	COPYPRINT(1, "复印"),
	MIMEOGRAPH(2, "油印"),
	COLORPRINT(3, "彩印");

	private Integer code;
	private String description;

	private static Map<Integer, String> printTypeMap;

	private PrintType(Integer code, String description) {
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

	/**
	 * Created on the first call under the class lock. Every later caller gets that same instance,
	 * in which code 2 maps to the mimeograph label.
	 */
	public static synchronized Map<Integer, String> printTypeMap() {
		if (printTypeMap == null) {
			printTypeMap = new HashMap<Integer, String>();

			for (PrintType printType : PrintType.values()) {
				printTypeMap.put(printType.getCode(), printType.getDescription());
			}
		}

		return printTypeMap;
	}

}
