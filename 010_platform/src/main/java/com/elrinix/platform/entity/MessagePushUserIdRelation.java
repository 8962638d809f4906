/*
 * Maps a pairing of a user id with a push channel id to message_push_user_id_relation, under a
 * generated numeric key.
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
 * 消息推送：用户与设备通道的关系
 */
@Entity
@Table(name = "message_push_user_id_relation")
public class MessagePushUserIdRelation implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id; // 主键
	/**
	 * Both user_id and channel_id are nullable and carry no uniqueness constraint, so one user may
	 * hold several channels and the same pair may repeat.
	 */
	private String userId; // 用户名
	/**
	 * Up to 128 characters, twice the width of the user id column.
	 */
	private String channelId; // 推送通道ID

	public MessagePushUserIdRelation() {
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

	/** 推送通道ID **/
	@Column(name = "channel_id", length = 128)
	public String getChannelId() {
		return this.channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
}
