/*
 * Maps a message sent to a group to imessage_group: sender, group id, send time and a large-object
 * body, under a generated id. Unlike the one-to-one message, it has no receiver or status column.
 */
package com.elrinix.platform.entity;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * 即时消息（群组）
 */
@Entity
@Table(name = "imessage_group")
public class IMessageGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id; // 消息ID
	private String send; // 发送人
	/**
	 * Stored as a bare number with no relation mapping, so the group is not loaded with the
	 * message and its existence is not checked here.
	 */
	private Long orgId; // 群组（机构）ID
	/**
	 * As in the one-to-one message, the property time is stored in column send_time.
	 */
	private Timestamp time; // 发送时间
	private String content; // 内容

	public IMessageGroup() {
		super();
	}

	/** 消息ID **/
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id", nullable = false, unique = true)
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/** 发送人 **/
	@Column(name = "send", length = 64)
	public String getSend() {
		return this.send;
	}

	public void setSend(String send) {
		this.send = send;
	}

	/** 群组（机构）ID **/
	@Column(name = "org_id")
	public Long getOrgId() {
		return this.orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	/** 发送时间 **/
	@Column(name = "send_time")
	public Timestamp getTime() {
		return this.time;
	}

	public void setTime(Timestamp time) {
		this.time = time;
	}

	/** 内容 **/
	@Lob
	@Column(name = "content")
	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
