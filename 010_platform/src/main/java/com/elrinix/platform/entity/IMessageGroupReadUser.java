/*
 * Maps one read receipt to imessage_group_read_user. A row exists for each pair of group message
 * and user, and the whole row is its composite key, so the entity carries no other columns.
 */
package com.elrinix.platform.entity;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 群组消息已读用户
 */
@Entity
@Table(name = "imessage_group_read_user")
public class IMessageGroupReadUser implements Serializable {

	private static final long serialVersionUID = 1L;

	private IMessageGroupReadUserId id; // 联合主键

	public IMessageGroupReadUser() {
		super();
	}

	/** 联合主键 **/
	@EmbeddedId
	public IMessageGroupReadUserId getId() {
		return this.id;
	}

	public void setId(IMessageGroupReadUserId id) {
		this.id = id;
	}
}
