/*
 * Holds one username with its read and unread message counts as a serializable bean; the
 * three-argument constructor fills all three fields, and the empty one leaves them null for
 * setters.
 */
package com.elrinix.app.pspmsaoa.message.vo;

import java.io.Serializable;

/**
 * 消息统计类
 * 
 */
public class MessageStatistics implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String username;
	private Long readed;
	private Long unRead;
	
	public MessageStatistics() {
		super();
	}

	public MessageStatistics(String username, Long readed, Long unRead) {
		super();
		this.username = username;
		this.readed = readed;
		this.unRead = unRead;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public Long getReaded() {
		return readed;
	}

	public void setReaded(Long readed) {
		this.readed = readed;
	}

	public Long getUnRead() {
		return unRead;
	}

	public void setUnRead(Long unRead) {
		this.unRead = unRead;
	}
	
}
