/*
 * Defines the two report grouping modes, per user (code 0) and per organization (code 1), and
 * offers a lazily built map from code to description.
 */
package com.elrinix.app.pspmsaoa.overtime.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述： 报表统计分类
 *
 */
public enum StatisticsType {
	USER(0, "按人员统计"), ORG(1, "按部门统计");

    private Integer code;
    private String description;
    
    StatisticsType(Integer code, String description) {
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

	private static Map<Integer, String> statisticsTypeMap = null;

    /**
     * Synchronized so the map is built once, on the first call, from values(); later calls return
     * that same HashMap, so descriptions changed afterwards through setDescription are not
     * reflected in it.
     */
    public synchronized static Map<Integer, String> statisticsTypeMap() {
    	if (statisticsTypeMap == null) {
			statisticsTypeMap = new HashMap<Integer, String>();
			for (StatisticsType overtimeType : values()) {
				statisticsTypeMap.put(overtimeType.getCode(), overtimeType.getDescription());
			}
		}

		return statisticsTypeMap;
	}
}
