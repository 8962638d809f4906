/*
 * Maps one login session to login_record: the user, the client IP as text, and the login and
 * logout timestamps, under a generated numeric key.
 */
package com.elrinix.platform.entity;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 登录记录
 */
@Entity
@Table(name = "login_record")
public class LoginRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id; // 主键
	/**
	 * Up to 64 characters and nullable, with no link to a user entity.
	 */
	private String userId; // 用户名
	/**
	 * A width of 64 characters holds IPv6 text as well as IPv4.
	 */
	private String ip; // IP地址
	private Timestamp loginTime; // 登录时间
	/**
	 * Nullable and independent of loginTime, so a row may hold a login time with no logout time
	 * yet.
	 */
	private Timestamp logoutTime; // 登出时间

	public LoginRecord() {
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

	/** IP地址 **/
	@Column(name = "ip", length = 64)
	public String getIp() {
		return this.ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	/** 登录时间 **/
	@Column(name = "login_time")
	public Timestamp getLoginTime() {
		return this.loginTime;
	}

	public void setLoginTime(Timestamp loginTime) {
		this.loginTime = loginTime;
	}

	/** 登出时间 **/
	@Column(name = "logout_time")
	public Timestamp getLogoutTime() {
		return this.logoutTime;
	}

	public void setLogoutTime(Timestamp logoutTime) {
		this.logoutTime = logoutTime;
	}
}
