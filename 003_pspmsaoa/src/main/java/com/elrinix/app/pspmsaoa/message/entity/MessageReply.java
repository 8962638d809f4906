/*
 * JPA entity for one reply on a message, stored in oa_message_reply with a generated id. Replies
 * form a tree through pid: the default ROOT_ID marks a direct reply to the message, while another
 * reply's id nests it under that reply. replyUser and replyTo hold user names of up to 20
 * characters. Equality uses the generated id only, so two unsaved replies with null ids count as
 * equal.
 */
package com.elrinix.app.pspmsaoa.message.entity;

import com.elrinix.platform.common.constants.StringConstants;
import com.elrinix.platform.utilities.DateUtils;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 信息回复
 */
@Entity
@Table(name = "oa_message_reply")
public class MessageReply implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private MessageInfo messageInfo;
	/** parent reply; ROOT_ID for a reply to the message */
	private Long pid = StringConstants.ROOT_ID;
	private String content;
	private String replyUser;
	private String replyTo;
	/**
	 * Set when the Java object is constructed, including when JPA builds it through the
	 * no-argument constructor to load a row; the stored column value then overwrites it through
	 * the setter.
	 */
	private Timestamp replyDtm = DateUtils.getCurrentTimestamp();

	public MessageReply() {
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
	 * Lazy: the message is fetched only when this getter is first used on a managed reply. Unlike
	 * MessageReceiver, this side writes message_id itself.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "message_id")
	public MessageInfo getMessageInfo() {
		return messageInfo;
	}

	public void setMessageInfo(MessageInfo messageInfo) {
		this.messageInfo = messageInfo;
	}

	@Column(name = "pid")
	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	@Lob
	@Column(name = "content")
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Column(name = "reply_user", length = 20)
	public String getReplyUser() {
		return replyUser;
	}

	public void setReplyUser(String replyUser) {
		this.replyUser = replyUser;
	}

	@Column(name = "reply_to", length = 20)
	public String getReplyTo() {
		return replyTo;
	}

	public void setReplyTo(String replyTo) {
		this.replyTo = replyTo;
	}

	@Column(name = "reply_dtm", length = 19)
	public Timestamp getReplyDtm() {
		return replyDtm;
	}

	public void setReplyDtm(Timestamp replyDtm) {
		this.replyDtm = replyDtm;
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
		MessageReply other = (MessageReply) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
