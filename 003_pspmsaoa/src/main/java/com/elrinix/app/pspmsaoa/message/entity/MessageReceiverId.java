/*
 * Embeddable composite key for a message receiver row, pairing the message_id column with a
 * username of at most 20 characters. Both fields take part in equals and hashCode, so two ids are
 * equal only when both the message id and the username match, with two nulls counting as a match.
 * A key that sits in a hash set must not change after it is added.
 */
package com.elrinix.app.pspmsaoa.message.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * 信息接收人主键：信息 + 用户名
 */
@Embeddable
public class MessageReceiverId implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long messageId;
	private String username;

	public MessageReceiverId() {
	}

	@Column(name = "message_id")
	public Long getMessageId() {
		return messageId;
	}

	public void setMessageId(Long messageId) {
		this.messageId = messageId;
	}

	@Column(name = "username", length = 20)
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((messageId == null) ? 0 : messageId.hashCode());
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
		MessageReceiverId other = (MessageReceiverId) obj;
		if (messageId == null) {
			if (other.messageId != null)
				return false;
		} else if (!messageId.equals(other.messageId))
			return false;
		if (username == null) {
			if (other.username != null)
				return false;
		} else if (!username.equals(other.username))
			return false;
		return true;
	}
}
