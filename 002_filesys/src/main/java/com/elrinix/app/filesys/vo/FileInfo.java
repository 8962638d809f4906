/*
 * Holds what is known about one stored upload: the stored name, the dated storage path, the
 * original name and extension, and the size. DownloadFileServlet fills it from a JSON request
 * parameter through these setters, so the property names must match the JSON keys.
 */
package com.elrinix.app.filesys.vo;

import java.io.Serializable;

/**
 * 上传文件信息（以JSON返回主控平台，字段名与平台FileInfo一致）
 */
public class FileInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	private String newName;// 存储文件名
	private String path;// 存储路径（年/月/日/）
	private String originalName;// 原文件名
	private String originalFormat;// 原文件格式（扩展名）
	/**
	 * A primitive long, so it reads 0 when the JSON leaves the size out.
	 */
	private long size;// 文件大小

	public String getNewName() {
		return newName;
	}

	public void setNewName(String newName) {
		this.newName = newName;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getOriginalName() {
		return originalName;
	}

	public void setOriginalName(String originalName) {
		this.originalName = originalName;
	}

	public String getOriginalFormat() {
		return originalFormat;
	}

	public void setOriginalFormat(String originalFormat) {
		this.originalFormat = originalFormat;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}
}
