/*
 * Maps a one-to-one instant message to the imessage table: sender, receiver, send time, body and
 * an integer status, under a database-generated key. The body is mapped as a large object, so no
 * column length caps it.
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
 * 即时消息（个人）
 *
 * Unlike IMessageGroup, the id property is named mid.
 */
@Entity
@Table(name = "imessage")
public class IMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until the insert returns the identity value.
	 */
	private Long mid; // 消息ID
	private String send; // 发送人
	private String receive; // 接收人
	/**
	 * The property is named time but is stored in column send_time, so entity queries use time
	 * while native SQL uses send_time.
	 */
	private Timestamp time; // 发送时间
	private String content; // 内容
	/**
	 * A plain integer code; the mapping neither checks nor converts it.
	 */
	private Integer status; // 状态（IMessageStatus）

	public IMessage() {
		super();
	}

	/** 消息ID **/
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "mid", nullable = false, unique = true)
	public Long getMid() {
		return this.mid;
	}

	public void setMid(Long mid) {
		this.mid = mid;
	}

	/** 发送人 **/
	@Column(name = "send", length = 64)
	public String getSend() {
		return this.send;
	}

	public void setSend(String send) {
		this.send = send;
	}

	/** 接收人 **/
	@Column(name = "receive", length = 64)
	public String getReceive() {
		return this.receive;
	}

	public void setReceive(String receive) {
		this.receive = receive;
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

	/** 状态（IMessageStatus） **/
	@Column(name = "status")
	public Integer getStatus() {
		return this.status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
