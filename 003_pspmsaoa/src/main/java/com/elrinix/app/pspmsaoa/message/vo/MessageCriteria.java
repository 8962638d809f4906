/*
 * Holds the optional filters for a message search as a serializable bean of getters and setters.
 * Every field is an object type that starts as null, so any filter may be left out.
 */
package com.elrinix.app.pspmsaoa.message.vo;

import com.elrinix.app.pspmsaoa.message.common.enums.MessageStatus;

import java.io.Serializable;
import java.util.Date;

/**
 * 消息条件检索
 * 用于方便于消息搜索，高级搜索。
 * 
 */
public class MessageCriteria implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 发送人
	 */
	private String username;
	/**
	 * 发送给谁
	 */
	private String user;
	/**
	 * 一级分类ID
	 */
	private Long classificationId;
	/**
	 * 二级分类ID
	 */
	private Long subClassificationId;
	/**
	 * 消息状态
	 */
	private MessageStatus messageStatus;
	/**
	 * 是否已读
	 */
	private Boolean isRead;
	/**
	 * 发送时间
	 */
	private Date startDtm;
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getUser() {
		return user;
	}
	public void setUser(String user) {
		this.user = user;
	}
	public Long getClassificationId() {
		return classificationId;
	}
	public void setClassificationId(Long classificationId) {
		this.classificationId = classificationId;
	}
	public Long getSubClassificationId() {
		return subClassificationId;
	}
	public void setSubClassificationId(Long subClassificationId) {
		this.subClassificationId = subClassificationId;
	}
	public MessageStatus getMessageStatus() {
		return messageStatus;
	}
	public void setMessageStatus(MessageStatus messageStatus) {
		this.messageStatus = messageStatus;
	}
	public Boolean getIsRead() {
		return isRead;
	}
	public void setIsRead(Boolean isRead) {
		this.isRead = isRead;
	}
	public Date getStartDtm() {
		return startDtm;
	}
	public void setStartDtm(Date startDtm) {
		this.startDtm = startDtm;
	}
	/**
	 * Prints the fields in declaration order except startDtm; a null field prints as "null".
	 */
	@Override
	public String toString() {
		return new StringBuilder("MessageCriteria [title=").append(title).append(", username=").append(username).append(", user=").append(user).append(", classificationId=")
				.append(classificationId).append(", subClassificationId=").append(subClassificationId).append(", messageStatus=").append(messageStatus).append(", isRead=")
				.append(isRead).append("]").toString();
	}
}
