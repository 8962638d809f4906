/*
 * Serializable bean holding upload limits, a maximum file size and a limit parameter string, read
 * and written only through its getters and setters.
 */
package com.elrinix.app.filesys.vo;

import java.io.Serializable;

/**
 * 保存上传文件限制相关信息
 */
public class FileLimit implements Serializable{
	private static final long serialVersionUID = 1L;
	private Long maxSize;// 文件最大尺寸
	private String limitType;// 限制参数

	public Long getMaxSize() {
		return maxSize;
	}

	public void setMaxSize(Long maxSize) {
		this.maxSize = maxSize;
	}

	public String getLimitType() {
		return limitType;
	}

	public void setLimitType(String limitType) {
		this.limitType = limitType;
	}
}
