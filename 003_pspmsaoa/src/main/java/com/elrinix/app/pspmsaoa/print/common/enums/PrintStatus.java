/*
 * Lists the states of a print request with a label for each. They run from rejected (-1) and draft
 * (0) through awaiting review, printing and pickup to complete (4). A code-to-label map is built
 * on first use.
 */
package com.elrinix.app.pspmsaoa.print.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 打印信息状态
 *   -1已驳回  0草稿  1待审批  2待印刷 3待领取 4已完成
 *
 */
public enum PrintStatus {
	 REJECTED(-1, "已驳回"),
	 DRAFT(0, "草稿"),
	 WAIT_REVIEW(1, "待审批"),
	 APPROVED(2, "待印刷"),
	 WAIT_RECEIVE(3, "待领取"),
	 COMPLETE(4, "已完成");

	private Integer code;
	private String description;

	private static Map<Integer, String> printStatusMap;

	private PrintStatus(Integer code, String description) {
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
	 * Keyed by Integer, so get(-1) returns the rejected label, and an unlisted code such as 5
	 * gives null. The map is filled once under the class lock and reused.
	 */
	public static synchronized Map<Integer, String> printStatusMap() {
		if (printStatusMap == null) {
			printStatusMap = new HashMap<Integer, String>();

			for (PrintStatus printStatus : PrintStatus.values()) {
				printStatusMap.put(printStatus.getCode(), printStatus.getDescription());
			}
		}

		return printStatusMap;
	}

}
