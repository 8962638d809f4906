/*
 * Maps one message to oa_message_info. It holds the text as a large object, the sender, send time,
 * status code, top flags, anonymity and click count. A new instance starts with sendDtm at the
 * current time, isTop and isAnonymous false, clickCount 0 and empty receiver and attachment sets,
 * while status and isOpenReceiver stay null. The classification and sub-classification load
 * eagerly with the message. The receivers and attachments load lazily and are owned by their other
 * side, so adding to these sets alone writes nothing.
 */
package com.elrinix.app.pspmsaoa.message.entity;

import com.elrinix.platform.utilities.DateUtils;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * 信息
 */
@Entity
@Table(name = "oa_message_info")
public class MessageInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String title;
	private String content;
	private String sendUser;
	/**
	 * Set when the object is built, not when it is saved. Unlike ApplyInfo's createTime, this
	 * column is updatable, so a later merge writes whatever value the instance holds.
	 */
	private Timestamp sendDtm = DateUtils.getCurrentTimestamp();
	/** MessageStatus code */
	private Integer status;
	private Boolean isTop = false;
	private Timestamp topExpireDtm;
	private Boolean isAnonymous = false;
	private Boolean isOpenReceiver;
	/**
	 * Starts at 0 rather than null for a new message. A loaded row whose column is null still
	 * yields null.
	 */
	private Integer clickCount = 0;
	private MessageClassification classification;
	private MessageSubClassification subClassification;
	/**
	 * A capacity of 0 keeps the empty set small. On load, the provider replaces it with its own
	 * collection through the setter.
	 */
	private Set<MessageReceiver> receivers = new HashSet<MessageReceiver>(0);
	private Set<MessageAttachFile> attachFiles = new HashSet<MessageAttachFile>(0);

	public MessageInfo() {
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

	@Column(name = "title", length = 200)
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Lob
	@Column(name = "content")
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Column(name = "send_user", length = 20)
	public String getSendUser() {
		return sendUser;
	}

	public void setSendUser(String sendUser) {
		this.sendUser = sendUser;
	}

	@Column(name = "send_dtm", length = 19)
	public Timestamp getSendDtm() {
		return sendDtm;
	}

	public void setSendDtm(Timestamp sendDtm) {
		this.sendDtm = sendDtm;
	}

	@Column(name = "status")
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	@Column(name = "is_top")
	public Boolean getIsTop() {
		return isTop;
	}

	public void setIsTop(Boolean isTop) {
		this.isTop = isTop;
	}

	@Column(name = "top_expire_dtm", length = 19)
	public Timestamp getTopExpireDtm() {
		return topExpireDtm;
	}

	public void setTopExpireDtm(Timestamp topExpireDtm) {
		this.topExpireDtm = topExpireDtm;
	}

	@Column(name = "is_anonymous")
	public Boolean getIsAnonymous() {
		return isAnonymous;
	}

	public void setIsAnonymous(Boolean isAnonymous) {
		this.isAnonymous = isAnonymous;
	}

	@Column(name = "is_open_receiver")
	public Boolean getIsOpenReceiver() {
		return isOpenReceiver;
	}

	public void setIsOpenReceiver(Boolean isOpenReceiver) {
		this.isOpenReceiver = isOpenReceiver;
	}

	@Column(name = "click_count")
	public Integer getClickCount() {
		return clickCount;
	}

	public void setClickCount(Integer clickCount) {
		this.clickCount = clickCount;
	}

	/**
	 * Eager loading joins the classification row in every time a message is loaded. The
	 * sub-classification below does the same.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "classification_id")
	public MessageClassification getClassification() {
		return classification;
	}

	public void setClassification(MessageClassification classification) {
		this.classification = classification;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "sub_classification_id")
	public MessageSubClassification getSubClassification() {
		return subClassification;
	}

	public void setSubClassification(MessageSubClassification subClassification) {
		this.subClassification = subClassification;
	}

	/**
	 * This is the inverse side, because the foreign key lives in MessageReceiver's messageInfo
	 * property. A receiver is stored only when that property is set on it.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "messageInfo")
	public Set<MessageReceiver> getReceivers() {
		return receivers;
	}

	public void setReceivers(Set<MessageReceiver> receivers) {
		this.receivers = receivers;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "messageInfo")
	@OnDelete(action = OnDeleteAction.CASCADE)
	public Set<MessageAttachFile> getAttachFiles() {
		return attachFiles;
	}

	public void setAttachFiles(Set<MessageAttachFile> attachFiles) {
		this.attachFiles = attachFiles;
	}

	/**
	 * The hash comes from id alone. For example, id 12 gives 31 + 12 = 43, and a null id gives 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	/**
	 * Equal only to a MessageInfo of the same runtime class with an equal id. Two unsaved messages
	 * with null ids count as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MessageInfo other = (MessageInfo) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
