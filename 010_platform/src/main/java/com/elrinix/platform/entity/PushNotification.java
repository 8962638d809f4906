/*
 * Maps a per-user notification for an application to push_notification: a user id, an application
 * id and a read flag, under a generated numeric key.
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
 * 应用推送通知
 */
@Entity
@Table(name = "push_notification")
public class PushNotification implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id; // 主键
	private String userId; // 用户名
	/**
	 * A bare numeric reference with no join mapping, so the application is not loaded or checked.
	 */
	private Long appId; // 应用ID
	/**
	 * A Boolean wrapper with no default, so a notification saved without setMarkRead stores null
	 * rather than false, and callers testing it must handle null.
	 */
	private Boolean markRead; // 是否已读

	public PushNotification() {
		super();
	}

	/** 主键 **/
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id", nullable = false, unique = true)
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/** 用户名 **/
	@Column(name = "user_id", length = 64)
	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/** 应用ID **/
	@Column(name = "app_id")
	public Long getAppId() {
		return this.appId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	/** 是否已读 **/
	@Column(name = "mark_read")
	public Boolean getMarkRead() {
		return this.markRead;
	}

	public void setMarkRead(Boolean markRead) {
		this.markRead = markRead;
	}
}
