/*
 * JPA entity in table card_mapping that ties a card number to a platform username and keeps the
 * card's status code and a description. The user_id column is mapped twice: userId writes it,
 * while user reads the same column as an eagerly fetched Jctb0201 and is left out of inserts and
 * updates. equals and hashCode rest only on the generated cardMappingId.
 */
package com.elrinix.app.pspmsaoa.attendance.entity;

import com.elrinix.platform.entity.Jctb0201;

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

/**
 * 卡号与用户的映射
 */
@Entity
@Table(name = "card_mapping")
public class CardMapping implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long cardMappingId;
	private String cardNo;
	/** UseStatus code */
	private Integer cardStatus;
	/** platform username */
	private String userId;
	private String description;
	/** the platform user of userId, read only (userId writes the column); the card queries filter on its userType */
	private Jctb0201 user;

	public CardMapping() {
	}

	/**
	 * The id is assigned on persist, so until then it is null, and any two unsaved mappings are
	 * equal and share hash 31.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "card_mapping_id", unique = true, nullable = false)
	public Long getCardMappingId() {
		return cardMappingId;
	}

	public void setCardMappingId(Long cardMappingId) {
		this.cardMappingId = cardMappingId;
	}

	/**
	 * Card numbers hold at most 20 characters, and this mapping does not make them unique.
	 */
	@Column(name = "card_no", length = 20)
	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	@Column(name = "card_status")
	public Integer getCardStatus() {
		return cardStatus;
	}

	public void setCardStatus(Integer cardStatus) {
		this.cardStatus = cardStatus;
	}

	@Column(name = "user_id", length = 20)
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Column(name = "description", length = 50)
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * The join column is neither insertable nor updatable, so calling setUser changes nothing in
	 * the database. To change the owner, set userId; user shows the new owner once the mapping is
	 * loaded again.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "user_id", insertable = false, updatable = false)
	public Jctb0201 getUser() {
		return user;
	}

	public void setUser(Jctb0201 user) {
		this.user = user;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((cardMappingId == null) ? 0 : cardMappingId.hashCode());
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
		CardMapping other = (CardMapping) obj;
		if (cardMappingId == null) {
			if (other.cardMappingId != null)
				return false;
		} else if (!cardMappingId.equals(other.cardMappingId))
			return false;
		return true;
	}
}
