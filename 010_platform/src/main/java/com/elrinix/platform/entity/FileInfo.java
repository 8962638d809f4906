/*
 * Maps a stored file's metadata to file_info: the original name and extension, the stored name and
 * path, the size, the creation time, and the storage server that holds it. The key is a
 * caller-supplied string of up to 64 characters, and storageInfo joins through storage_id to
 * FileStorageInfo.
 */
package com.elrinix.platform.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 文件信息
 *
 * The id is an assigned UUID string.
 */
@Entity
@Table(name = "file_info")
public class FileInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Has no generator, so it must be set before the entity is persisted; two saves with the same
	 * value address the same row.
	 */
	private String fileId; // 文件ID
	private String originalName; // 原文件名
	private String originalFormat; // 原文件格式（扩展名）
	private String newName; // 存储文件名
	private String path; // 存储路径
	/**
	 * A wrapper type, so an unknown size is stored as null rather than 0.
	 */
	private Long size; // 文件大小
	/**
	 * Mapped as TIMESTAMP, so both the date and the time of day are kept.
	 */
	private Date createDtm; // 创建时间
	/**
	 * Loaded eagerly with every FileInfo read; a null value leaves storage_id empty.
	 */
	private FileStorageInfo storageInfo; // 存储服务器

	public FileInfo() {
		super();
	}

	/** 文件ID **/
	@Id
	@Column(name = "file_id", nullable = false, length = 64, unique = true)
	public String getFileId() {
		return this.fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	/** 原文件名 **/
	@Column(name = "original_name", length = 255)
	public String getOriginalName() {
		return this.originalName;
	}

	public void setOriginalName(String originalName) {
		this.originalName = originalName;
	}

	/** 原文件格式（扩展名） **/
	@Column(name = "original_format", length = 32)
	public String getOriginalFormat() {
		return this.originalFormat;
	}

	public void setOriginalFormat(String originalFormat) {
		this.originalFormat = originalFormat;
	}

	/** 存储文件名 **/
	@Column(name = "new_name", length = 255)
	public String getNewName() {
		return this.newName;
	}

	public void setNewName(String newName) {
		this.newName = newName;
	}

	/** 存储路径 **/
	@Column(name = "path", length = 255)
	public String getPath() {
		return this.path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/** 文件大小 **/
	@Column(name = "size")
	public Long getSize() {
		return this.size;
	}

	public void setSize(Long size) {
		this.size = size;
	}

	/** 创建时间 **/
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "create_dtm")
	public Date getCreateDtm() {
		return this.createDtm;
	}

	public void setCreateDtm(Date createDtm) {
		this.createDtm = createDtm;
	}

	/** 存储服务器 **/
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "storage_id")
	public FileStorageInfo getStorageInfo() {
		return this.storageInfo;
	}

	public void setStorageInfo(FileStorageInfo storageInfo) {
		this.storageInfo = storageInfo;
	}
}
