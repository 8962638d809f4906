/*
 * Persists one permission row of table app_permission, keyed by an embedded AppPermissionId and
 * holding an action code. The annotations sit on the getters, so the fields are read and written
 * through them.
 */
package com.elrinix.platform.entity;

import com.elrinix.platform.common.enums.ActionType;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 应用权限
 */
@Entity
@Table(name = "app_permission")
public class AppPermission implements Serializable {

	private static final long serialVersionUID = 1L;

	private AppPermissionId id; // 联合主键
	/**
	 * Starts as the code of ActionType.READ, so a new row carries that code unless setAction
	 * changes it.
	 */
	private Integer action = ActionType.READ.getCode(); // 操作权限（ActionType）

	public AppPermission() {
		super();
	}

	public AppPermission(AppPermissionId id) {
		super();
		this.id = id;
	}

	/** 联合主键 **/
	@EmbeddedId
	public AppPermissionId getId() {
		return this.id;
	}

	public void setId(AppPermissionId id) {
		this.id = id;
	}

	/** 操作权限（ActionType） **/
	@Column(name = "action")
	public Integer getAction() {
		return this.action;
	}

	public void setAction(Integer action) {
		this.action = action;
	}

	public void setAction(ActionType action) {
		// A null enum stores null; otherwise only its integer code is kept.
		this.action = action == null ? null : action.getCode();
	}
}
