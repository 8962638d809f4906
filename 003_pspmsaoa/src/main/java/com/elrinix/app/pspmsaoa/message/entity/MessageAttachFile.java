/*
 * Records one attachment of a message or of a reply. It keeps the platform file id, the shown name
 * and the size rather than the file content. It points to its owner through two lazy many-to-one
 * columns, message_id and message_reply_id, and both are nullable in this mapping. Equality and
 * hash use only the generated id.
 */
package com.elrinix.app.pspmsaoa.message.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * 信息或回复的附件
 */
@Entity
@Table(name = "oa_message_attach_file")
public class MessageAttachFile implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	/** platform file id */
	private String fileId;
	private String name;
	private Long fileSize;
	private MessageInfo messageInfo;
	private MessageReply messageReply;

	public MessageAttachFile() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "id", unique = true, nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * The column holds at most 64 characters, and a longer platform file id fails on write.
	 */
	@Column(name = "file_id", length = 64)
	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	@Column(name = "name", length = 255)
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "file_size")
	public Long getFileSize() {
		return fileSize;
	}

	public void setFileSize(Long fileSize) {
		this.fileSize = fileSize;
	}

	/**
	 * This relation loads lazily, so reading the message outside an open persistence context can
	 * raise a lazy-initialization error. message_id is also the column that MessageInfo's
	 * attachFiles set is mapped by.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "message_id")
	public MessageInfo getMessageInfo() {
		return messageInfo;
	}

	public void setMessageInfo(MessageInfo messageInfo) {
		this.messageInfo = messageInfo;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "message_reply_id")
	@OnDelete(action = OnDeleteAction.CASCADE)
	public MessageReply getMessageReply() {
		return messageReply;
	}

	public void setMessageReply(MessageReply messageReply) {
		this.messageReply = messageReply;
	}

	/**
	 * The hash is 31 plus the id's hash, and a null id gives 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	/**
	 * Equal only to a MessageAttachFile with an equal id. Unsaved attachments with null ids
	 * compare equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MessageAttachFile other = (MessageAttachFile) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
