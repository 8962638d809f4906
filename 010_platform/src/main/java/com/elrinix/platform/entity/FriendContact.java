/*
 * Maps one user-to-friend link to friend_contact: a user id and the friend's user name, both
 * required and up to 64 characters, under a generated numeric key.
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
 * 好友联系人
 */
@Entity
@Table(name = "friend_contact")
public class FriendContact implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the database on insert; nothing in this mapping stops the same user and friend
	 * pair from being stored twice.
	 */
	private Long id; // 主键
	private String userId; // 用户名
	private String friend; // 好友用户名

	public FriendContact() {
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
	@Column(name = "user_id", nullable = false, length = 64)
	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/** 好友用户名 **/
	@Column(name = "friend", nullable = false, length = 64)
	public String getFriend() {
		return this.friend;
	}

	public void setFriend(String friend) {
		this.friend = friend;
	}
}
