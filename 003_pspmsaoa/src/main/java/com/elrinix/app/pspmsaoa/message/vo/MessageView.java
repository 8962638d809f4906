/*
 * Holds one message row for display as a serializable bean. Its four-argument-list constructors
 * each fill a different subset of fields: the Boolean flags keep a false default when a
 * constructor does not set them, while id, names, dates and the readed and allRead counts stay
 * null. Passing null for a Boolean argument replaces the false default with null.
 */
package com.elrinix.app.pspmsaoa.message.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 消息
 * 用于显示消息
 * 
 */
public class MessageView implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private Long id;
	/**
	 * 分类Id
	 */
	private Long classificationId;
	/**
	 * 分类名称
	 */
	private String classificationName;
	/**
	 * 消息标题
	 */
	private String title;
	/**
	 * 消息发送人
	 */
	private String username;
	/**
	 * 是否有附件  默认为false
	 */
	private Boolean hasAttachFile = false;
	/**
	 * 用户是否已读
	 */
	private Boolean isRead = false;
	/**
	 * 是否匿名  默认false
	 */
	private Boolean isAnonymous = false;
	/**
	 * 是否是新消息  默认false
	 */
	private Boolean isNew = false;
	/**
	 * 是否置顶  默认false
	 */
	private Boolean isTop = false;
	/**
	 * 消息推送到用户的时间
	 */
	private Date sendDtm;
	/**
	 * 已读
	 */
	private Long readed;
	/**
	 * 全部
	 */
	private Long allRead;

	/**
	 * Leaves every flag false and all other fields null, for filling through setters.
	 */
	public MessageView() {
		super();
	}
	/**
	 * 构造
	 * @param id
	 * @param title
	 * @param username
	 * @param hasAttachFile
	 * @param isRead
	 * @param sendDtm
	 */
	public MessageView(Long id, Long classificationId, String classificationName, String title, String username, Boolean hasAttachFile, 
			Boolean isRead, Date sendDtm, Long readed, Long allRead) {
		// Sets isRead together with the counts, but isAnonymous, isNew and isTop keep their false
		// defaults.
		super();
		this.id = id;
		this.title = title;
		this.username = username;
		this.isRead = isRead;
		this.hasAttachFile = hasAttachFile;
		this.sendDtm = sendDtm;
		this.readed = readed;
		this.allRead = allRead;
		this.classificationName = classificationName;
		this.classificationId = classificationId;
	}
	
	/**
	 * 构造
	 * @param id
	 * @param title
	 * @param username
	 * @param isAnonymous
	 * @param hasAttachFile
	 * @param sendDtm
	 */
	public MessageView(Long id, Long classificationId, String classificationName, String title, String username,Boolean hasAttachFile,
			Boolean isAnonymous,Date sendDtm) {
		// Sets isAnonymous but not isRead, isNew or isTop, and leaves readed and allRead null, so
		// this form carries no read counts.
		super();
		this.id = id;
		this.title = title;
		this.username = username;
		this.isAnonymous = isAnonymous;
		this.hasAttachFile = hasAttachFile;
		this.sendDtm = sendDtm;
		this.classificationName = classificationName;
		this.classificationId = classificationId;
	}
	
	/**
	 * 构造
	 * @param id
	 * @param title
	 * @param username
	 * @param hasAttachFile
	 * @param sendDtm
	 * @param readed
	 * @param allRead
	 */
	public MessageView(Long id, Long classificationId, String classificationName, String title, String username, Boolean hasAttachFile, Date sendDtm, 
			Long readed, Long allRead) {
		// Sets the counts, but of the flags only hasAttachFile; isRead, isAnonymous, isNew and
		// isTop all stay false.
		super();
		this.id = id;
		this.title = title;
		this.username = username;
		this.hasAttachFile = hasAttachFile;
		this.sendDtm = sendDtm;
		this.readed = readed;
		this.allRead = allRead;
		this.classificationName = classificationName;
		this.classificationId = classificationId;
	}
	
	/**
	 * 构造
	 * @param id
	 * @param title
	 * @param username
	 * @param isAnonymous
	 * @param isNew
	 * @param isTop
	 * @param hasAttachFile
	 * @param isRead
	 * @param sendDtm
	 * @param readed
	 * @param allRead
	 */
	public MessageView(Long id, Long classificationId, String classificationName, String title, String username, Boolean hasAttachFile, Boolean isAnonymous,
			Boolean isTop, Boolean isRead, Boolean isNew, Date sendDtm, Long readed, Long allRead) {
		// Sets every field. The Boolean arguments come in the order hasAttachFile, isAnonymous,
		// isTop, isRead, isNew, which differs from the field order, so positional callers must
		// pass them in this order.
		super();
		this.id = id;
		this.title = title;
		this.username = username;
		this.isRead = isRead;
		this.isAnonymous = isAnonymous;
		this.isNew = isNew;
		this.isTop = isTop;
		this.hasAttachFile = hasAttachFile;
		this.sendDtm = sendDtm;
		this.readed = readed;
		this.allRead = allRead;
		this.classificationName = classificationName;
		this.classificationId = classificationId;
	}

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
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
	public Boolean getHasAttachFile() {
		return hasAttachFile;
	}
	public void setHasAttachFile(Boolean hasAttachFile) {
		this.hasAttachFile = hasAttachFile;
	}
	public Date getSendDtm() {
		return sendDtm;
	}
	public void setSendDtm(Date sendDtm) {
		this.sendDtm = sendDtm;
	}
	public Long getReaded() {
		return readed;
	}
	public void setReaded(Long readed) {
		this.readed = readed;
	}
	public Long getAllRead() {
		return allRead;
	}
	public void setAllRead(Long allRead) {
		this.allRead = allRead;
	}
	public Boolean getIsRead() {
		return isRead;
	}
	public void setIsRead(Boolean isRead) {
		this.isRead = isRead;
	}
	public Boolean getIsNew() {
		return isNew;
	}
	public void setIsNew(Boolean isNew) {
		this.isNew = isNew;
	}
	public Boolean getIsTop() {
		return isTop;
	}
	public void setIsTop(Boolean isTop) {
		this.isTop = isTop;
	}
	public Boolean getIsAnonymous() {
		return isAnonymous;
	}
	public void setIsAnonymous(Boolean isAnonymous) {
		this.isAnonymous = isAnonymous;
	}
	public String getClassificationName() {
		return classificationName;
	}
	public void setClassificationName(String classificationName) {
		this.classificationName = classificationName;
	}
	public Long getClassificationId() {
		return classificationId;
	}
	public void setClassificationId(Long classificationId) {
		this.classificationId = classificationId;
	}
	
}
