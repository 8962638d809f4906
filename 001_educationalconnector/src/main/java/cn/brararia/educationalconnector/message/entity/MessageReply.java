/*
 * Persists one reply row through JPA property access, tied eagerly to its MessageInfo through the
 * non-null message_id join column. The reply id comes from the provider's AUTO generator. replyPid
 * is kept as a plain number with no mapped relation, so no join or cascade follows it. equals,
 * hashCode and toString cover every field and defer to MessageInfo for the related message.
 */
package cn.brararia.educationalconnector.message.entity;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * MessageReply entity.
 */
@Entity
@Table(name = "message_reply")
public class MessageReply implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;

	private Long replyId;
	
	private MessageInfo messageInfo;
	
	private String replyContent;
	
	private String replyUser;
	
	private Timestamp replyDtm;
	
	private String replyTo;
	
	private Long replyPid;

	// Constructors
	/** default constructor */
	public MessageReply() {
	}

	/**
	 * Fills only the id, the message and the timestamp, the values whose columns are declared not
	 * nullable; content, user and reply target stay null.
	 */
	public MessageReply(Long replyId, MessageInfo messageInfo,
			Timestamp replyDtm) {
		this.replyId = replyId;
		this.messageInfo = messageInfo;
		this.replyDtm = replyDtm;
	}

	/** full constructor */
	public MessageReply(Long replyId, MessageInfo messageInfo,
			String replyContent, String replyUser, Timestamp replyDtm,
			String replyTo, Long replyPid) {
		this.replyId = replyId;
		this.messageInfo = messageInfo;
		this.replyContent = replyContent;
		this.replyUser = replyUser;
		this.replyDtm = replyDtm;
		this.replyTo = replyTo;
		this.replyPid = replyPid;
	}

	// Property accessors
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "reply_id", unique = true, nullable = false)
	public Long getReplyId() {
		return replyId;
	}

	public void setReplyId(Long replyId) {
		this.replyId = replyId;
	}
	/**
	 * EAGER fetch loads the related message together with each reply, and the join column is
	 * declared not nullable, so a reply needs a message before it is written.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "message_id", nullable = false)
	public MessageInfo getMessageInfo() {
		return messageInfo;
	}

	public void setMessageInfo(MessageInfo messageInfo) {
		this.messageInfo = messageInfo;
	}
	
	/**
	 * A length of 65535 sizes the generated column for long text, while the user and target
	 * columns below are capped at 20 characters.
	 */
	@Column(name = "reply_content", length = 65535)
	public String getReplyContent() {
		return this.replyContent;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

	@Column(name = "reply_user", length = 20)
	public String getReplyUser() {
		return this.replyUser;
	}

	public void setReplyUser(String replyUser) {
		this.replyUser = replyUser;
	}

	/**
	 * A length of 19 matches a timestamp written to whole seconds in year-month-day
	 * hour:minute:second form.
	 */
	@Column(name = "reply_dtm", nullable = false, length = 19)
	public Timestamp getReplyDtm() {
		return this.replyDtm;
	}

	public void setReplyDtm(Timestamp replyDtm) {
		this.replyDtm = replyDtm;
	}

	@Column(name = "reply_to", length = 20)
	public String getReplyTo() {
		return this.replyTo;
	}

	public void setReplyTo(String replyTo) {
		this.replyTo = replyTo;
	}

	@Column(name = "reply_pid")
	public Long getReplyPid() {
		return this.replyPid;
	}

	public void setReplyPid(Long replyPid) {
		this.replyPid = replyPid;
	}
	/**
	 * Includes replyId, which stays null until the provider generates it. A new reply put into a
	 * hash-based set before saving therefore changes its hash once the id is assigned. The
	 * messageInfo term calls MessageInfo.hashCode.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((messageInfo == null) ? 0 : messageInfo.hashCode());
		result = prime * result
				+ ((replyContent == null) ? 0 : replyContent.hashCode());
		result = prime * result
				+ ((replyDtm == null) ? 0 : replyDtm.hashCode());
		result = prime * result
				+ ((replyId == null) ? 0 : replyId.hashCode());
		result = prime * result
				+ ((replyPid == null) ? 0 : replyPid.hashCode());
		result = prime * result
				+ ((replyTo == null) ? 0 : replyTo.hashCode());
		result = prime * result
				+ ((replyUser == null) ? 0 : replyUser.hashCode());
		return result;
	}

	/**
	 * Null-safe, field-by-field comparison of all seven values that defers to MessageInfo.equals
	 * for the related message, so replies with the same content but different ids are not equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MessageReply other = (MessageReply) obj;
		if (messageInfo == null) {
			if (other.messageInfo != null)
				return false;
		} else if (!messageInfo.equals(other.messageInfo))
			return false;
		if (replyContent == null) {
			if (other.replyContent != null)
				return false;
		} else if (!replyContent.equals(other.replyContent))
			return false;
		if (replyDtm == null) {
			if (other.replyDtm != null)
				return false;
		} else if (!replyDtm.equals(other.replyDtm))
			return false;
		if (replyId == null) {
			if (other.replyId != null)
				return false;
		} else if (!replyId.equals(other.replyId))
			return false;
		if (replyPid == null) {
			if (other.replyPid != null)
				return false;
		} else if (!replyPid.equals(other.replyPid))
			return false;
		if (replyTo == null) {
			if (other.replyTo != null)
				return false;
		} else if (!replyTo.equals(other.replyTo))
			return false;
		if (replyUser == null) {
			if (other.replyUser != null)
				return false;
		} else if (!replyUser.equals(other.replyUser))
			return false;
		return true;
	}

	/**
	 * Appends messageInfo through its own toString, so the output depends on what MessageInfo
	 * prints.
	 */
	@Override
	public String toString() {
		return new StringBuilder()
				.append("MessageReply [replyId=").append(replyId)
				.append(", messageInfo=").append(messageInfo)
				.append(", replyContent=")
				.append(replyContent).append(", replyUser=")
				.append(replyUser).append(", replyDtm=").append(replyDtm)
				.append(", replyTo=").append(replyTo).append(", replyPid=")
				.append(replyPid).append("]")
				.toString();
	}
}
