/*
 * Enumerates paper sizes for printing, each pairing an integer code with a display label, and
 * builds a code-to-label map on first use. Codes run 0 to 8 in declaration order, A0 through A6
 * then B5 and B6.
 */
package com.elrinix.app.pspmsaoa.print.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 打印页码类型
 *
 */
public enum PrintPageType {
	PageTypeA0(0, "A0"),
	PageTypeA1(1, "A1"),
	PageTypeA2(2, "A2"),
	PageTypeA3(3, "A3"),
	
	/** A4 */
	PageTypeA4(4, "A4"),	
	
	/** A5 */
	PageTypeA5(5, "A5"),
	PageTypeA6(6, "A6"),
	
	/** B*/
	PageTypeB5(7, "B5"),
	PageTypeB6(8, "B6");

	private Integer code;
	private String description;

	/**
	 * Keyed by Long rather than Integer, so lookups must pass a long. get(4L) finds A4, while
	 * get(4) boxes to Integer and returns null.
	 */
	private static Map<Long, String> printPageTypeMap;

	private PrintPageType(Integer code, String description) {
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
	 * Filled once under the class lock, then the same mutable map is returned to every caller.
	 */
	public static synchronized Map<Long, String> printPageTypeMap() {
		if (printPageTypeMap == null) {
			printPageTypeMap = new HashMap<Long, String>();

			for (PrintPageType printPageType : PrintPageType.values()) {
				printPageTypeMap.put(printPageType.getCode().longValue(), printPageType.getDescription());
			}
		}

		return printPageTypeMap;
	}

}
