/*
 * Maps one row of the oa_user_disk_space_set table per user, keyed by username, and holds that
 * user's space size as a nullable Integer. The mapping annotations sit on the getters, so the
 * provider reads and writes the entity through its getters and setters. Equality and hash code use
 * only the username, which matches the primary key.
 */
package com.elrinix.app.pspmsaoa.disk.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 用户网盘空间设置
 */
@Entity
@Table(name = "oa_user_disk_space_set")
public class UserDiskSpaceSet implements Serializable {
	private static final long serialVersionUID = 1L;

	private String username;
	private Integer spaceSize;

	public UserDiskSpaceSet() {
	}

	/**
	 * No generator is declared, so the username must be set before the entity is persisted. It is
	 * capped at 20 characters.
	 */
	@Id
	@Column(name = "username", unique = true, nullable = false, length = 20)
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Column(name = "space_size")
	public Integer getSpaceSize() {
		return spaceSize;
	}

	public void setSpaceSize(Integer spaceSize) {
		this.spaceSize = spaceSize;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((username == null) ? 0 : username.hashCode());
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
		UserDiskSpaceSet other = (UserDiskSpaceSet) obj;
		if (username == null) {
			if (other.username != null)
				return false;
		} else if (!username.equals(other.username))
			return false;
		return true;
	}
}
