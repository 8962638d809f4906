/*
 * JPA entity for a file server row in el_ftp_info, with a database-generated numeric id and a host
 * string; FileManager refers to it many-to-one through ftp_info_id.
 */
package com.elrinix.elearning.entity.file;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 文件服务器: ftpUrl is its host[:port], without the scheme.
 */
@Entity
@Table(name = "el_ftp_info")
public class FtpInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until the row is inserted, since IDENTITY lets the database assign it.
	 */
	private Long id;
	private String ftpUrl;

	public FtpInfo() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id", unique = true, nullable = false)
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * The column allows up to 200 characters.
	 */
	@Column(name = "ftp_url", length = 200)
	public String getFtpUrl() {
		return this.ftpUrl;
	}

	public void setFtpUrl(String ftpUrl) {
		this.ftpUrl = ftpUrl;
	}

}
