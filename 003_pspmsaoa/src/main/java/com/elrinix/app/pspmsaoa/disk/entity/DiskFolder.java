/*
 * JPA entity for a network-disk folder in oa_disk_folder, with a name, an owning username and pid.
 * pid is a plain Long column, not a mapped relation, and it starts as StringConstants.ROOT_ID.
 * DiskFile rows point to folders and are removed by the database when their folder is deleted.
 * equals and hashCode rest only on the generated id.
 */
package com.elrinix.app.pspmsaoa.disk.entity;

import com.elrinix.platform.common.constants.StringConstants;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 网盘目录
 */
@Entity
@Table(name = "oa_disk_folder")
public class DiskFolder implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	/**
	 * Since pid is a bare number, the mapping neither checks that it names an existing folder nor
	 * cascades anything when that folder is deleted.
	 */
	private Long pid = StringConstants.ROOT_ID;
	private String username;

	public DiskFolder() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "id", unique = true, nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "name", length = 100)
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "pid")
	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	@Column(name = "username", length = 20)
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * The hash uses only the generated id, so every unsaved folder has the same hash and counts as
	 * equal to every other unsaved folder.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DiskFolder other = (DiskFolder) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
