/*
 * JPA entity for one row of oa_message_receiver: one user's copy of a message, keyed by the
 * composite MessageReceiverId of message id plus username. The id owns the message_id column, so
 * the messageInfo association is mapped read only and serves only to load the message lazily. A
 * new instance starts unread with the SENT status code. Equality and hashing use the id alone.
 */
package com.elrinix.app.pspmsaoa.message.entity;

import com.elrinix.app.pspmsaoa.message.common.enums.MessageStatus;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 信息接收人
 */
@Entity
@Table(name = "oa_message_receiver")
public class MessageReceiver implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Composite key with no generator; its messageId fills the message_id column on insert, so
	 * both parts must be assigned before the receiver is persisted.
	 */
	private MessageReceiverId id;
	/** the message of id.messageId, read only (the id writes it) */
	private MessageInfo messageInfo;
	private Boolean isRead = false;
	/** MessageStatus code; a new receiver has the message in the inbox (the inbox lists status SENT) */
	private Integer status = MessageStatus.SENT.getCode();

	public MessageReceiver() {
	}

	@EmbeddedId
	public MessageReceiverId getId() {
		return id;
	}

	public void setId(MessageReceiverId id) {
		this.id = id;
	}

	/**
	 * insertable and updatable are false because message_id is already mapped by the embedded id,
	 * so changing messageInfo alone never changes the stored link.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "message_id", insertable = false, updatable = false)
	public MessageInfo getMessageInfo() {
		return messageInfo;
	}

	public void setMessageInfo(MessageInfo messageInfo) {
		this.messageInfo = messageInfo;
	}

	@Column(name = "is_read")
	public Boolean getIsRead() {
		return isRead;
	}

	public void setIsRead(Boolean isRead) {
		this.isRead = isRead;
	}

	@Column(name = "status")
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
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
		MessageReceiver other = (MessageReceiver) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
