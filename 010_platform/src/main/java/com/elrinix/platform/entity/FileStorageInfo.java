/*
 * Maps a file storage server to file_storage_info, with a database-generated numeric id, a name, a
 * visit URL and an integer status. FileInfo rows reference it through storage_id.
 */
package com.elrinix.platform.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 文件存储服务器信息
 *
 * status 0 marks the current storage, 1 the others.
 */
@Entity
@Table(name = "file_storage_info")
public class FileStorageInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY generation means the database fills this in on insert, so it stays null on a new
	 * instance until then.
	 */
	private Long storageId; // 存储ID
	private String name; // 名称
	private String visitUrl; // 访问地址
	/**
	 * A raw integer code rather than an enum, so any value can be stored and callers must map it
	 * themselves.
	 */
	private Integer status; // 状态（StorageInfoStatus）

	public FileStorageInfo() {
		super();
	}

	/** 存储ID **/
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "storage_id", nullable = false, unique = true)
	public Long getStorageId() {
		return this.storageId;
	}

	public void setStorageId(Long storageId) {
		this.storageId = storageId;
	}

	/** 名称 **/
	@Column(name = "name", length = 100)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** 访问地址 **/
	@Column(name = "visit_url", length = 255)
	public String getVisitUrl() {
		return this.visitUrl;
	}

	public void setVisitUrl(String visitUrl) {
		this.visitUrl = visitUrl;
	}

	/** 状态（StorageInfoStatus） **/
	@Column(name = "status")
	public Integer getStatus() {
		return this.status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
