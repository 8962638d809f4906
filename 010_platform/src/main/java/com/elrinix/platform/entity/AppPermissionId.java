/*
 * Composite key of an application permission, made of a type id, an application id and a
 * permission-type code, each in a non-null column. Being embeddable, its columns are stored in the
 * owning row. equals and hashCode compare all three values, so the persistence provider can tell
 * apart rows that share two of them.
 */
package com.elrinix.platform.entity;

import com.elrinix.platform.common.enums.PermissiType;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * 应用权限的联合主键
 */
@Embeddable
public class AppPermissionId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long typeId; // 用户类型、角色或机构ID
	private Long appId; // 应用ID
	private Integer permissiType; // 权限类型（PermissiType）

	public AppPermissionId() {
		super();
	}

	public AppPermissionId(Long typeId, Long appId, Integer permissiType) {
		super();
		this.typeId = typeId;
		this.appId = appId;
		this.permissiType = permissiType;
	}

	/** 用户类型、角色或机构ID **/
	@Column(name = "type_id", nullable = false)
	public Long getTypeId() {
		return this.typeId;
	}

	public void setTypeId(Long typeId) {
		this.typeId = typeId;
	}

	/** 应用ID **/
	@Column(name = "app_id", nullable = false)
	public Long getAppId() {
		return this.appId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	/** 权限类型（PermissiType） **/
	@Column(name = "permissi_type", nullable = false)
	public Integer getPermissiType() {
		return this.permissiType;
	}

	public void setPermissiType(Integer permissiType) {
		this.permissiType = permissiType;
	}

	public void setPermissiType(PermissiType permissiType) {
		// Keeps only the enum's integer code, so this key equals one built from the same Integer;
		// a null enum leaves the field null.
		this.permissiType = permissiType == null ? null : permissiType.getCode();
	}

	@Override
	public int hashCode() {
		// Mixes the three fields in a fixed order with multiplier 31, and a null field counts as
		// 0. For example, typeId 1, appId 2 and a null permissiType give ((31+1)*31+2)*31+0 =
		// 30814.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((typeId == null) ? 0 : typeId.hashCode());
		result = prime * result + ((appId == null) ? 0 : appId.hashCode());
		result = prime * result + ((permissiType == null) ? 0 : permissiType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Needs the exact same class, so an instance of a subclass never equals this key.
		if (getClass() != obj.getClass())
			return false;
		AppPermissionId other = (AppPermissionId) obj;
		// Two null fields count as equal, but a null and a value do not; the same rule holds for
		// each of the three fields.
		if (typeId == null) {
			if (other.typeId != null)
				return false;
		} else if (!typeId.equals(other.typeId))
			return false;
		if (appId == null) {
			if (other.appId != null)
				return false;
		} else if (!appId.equals(other.appId))
			return false;
		if (permissiType == null) {
			if (other.permissiType != null)
				return false;
		} else if (!permissiType.equals(other.permissiType))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "AppPermissionId [typeId=" + typeId + ", appId=" + appId + ", permissiType=" + permissiType + "]";
	}
}
