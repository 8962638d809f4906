/*
 * Holds the composite key of a read receipt: a group message id plus a user id, both non-null.
 * Value-based equals and hashCode let the persistence context treat two key instances with the
 * same pair as one row.
 */
package com.elrinix.platform.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * 群组消息已读用户的联合主键
 */
@Embeddable
public class IMessageGroupReadUserId implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A numeric id only, with no join mapping, so the referenced group message is neither loaded
	 * nor checked.
	 */
	private Long mid; // 群组消息ID
	private String userId; // 用户名

	public IMessageGroupReadUserId() {
		super();
	}

	public IMessageGroupReadUserId(Long mid, String userId) {
		super();
		this.mid = mid;
		this.userId = userId;
	}

	/** 群组消息ID **/
	@Column(name = "mid", nullable = false)
	public Long getMid() {
		return this.mid;
	}

	public void setMid(Long mid) {
		this.mid = mid;
	}

	/** 用户名 **/
	@Column(name = "user_id", nullable = false, length = 64)
	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds both parts with multiplier 31, counting null as 0. For example, mid 5 with a null
		// userId gives 31 * (31 + 5) + 0 = 1116.
		result = prime * result + ((mid == null) ? 0 : mid.hashCode());
		result = prime * result + ((userId == null) ? 0 : userId.hashCode());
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
		IMessageGroupReadUserId other = (IMessageGroupReadUserId) obj;
		if (mid == null) {
			if (other.mid != null)
				return false;
		} else if (!mid.equals(other.mid))
			return false;
		if (userId == null) {
			if (other.userId != null)
				return false;
		} else if (!userId.equals(other.userId))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "IMessageGroupReadUserId [mid=" + mid + ", userId=" + userId + "]";
	}
}
