package com.elrinix.elearning.entity.file;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 资源文件: the stored file of a resource (ThreeResource.fileId is its id) and the file/stream server
 * (FtpInfo) that serves it under /v/ (play) and /d/ (download). size is in bytes.
 */
@Entity
@Table(name = "el_file_manager")
public class FileManager implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String originalFormat;
	private Long size;
	private FtpInfo ftpInfo;

	public FileManager() {
	}

	@Id
	@Column(name = "id", unique = true, nullable = false, length = 36)
	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Column(name = "original_format", length = 20)
	public String getOriginalFormat() {
		return this.originalFormat;
	}

	public void setOriginalFormat(String originalFormat) {
		this.originalFormat = originalFormat;
	}

	@Column(name = "size")
	public Long getSize() {
		return this.size;
	}

	public void setSize(Long size) {
		this.size = size;
	}

	@ManyToOne
	@JoinColumn(name = "ftp_info_id")
	public FtpInfo getFtpInfo() {
		return this.ftpInfo;
	}

	public void setFtpInfo(FtpInfo ftpInfo) {
		this.ftpInfo = ftpInfo;
	}

}
