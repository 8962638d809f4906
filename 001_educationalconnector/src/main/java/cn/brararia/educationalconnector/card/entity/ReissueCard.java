/*
 * Maps reissue_card, a request to reissue a card that names the card owner, the applicant, a
 * reason, the card number, an optional amount and an integer status code. The status starts as the
 * code of ApplyStatus.PENDING unless the full constructor or setStatus replaces it. JPA works
 * through the annotated getters; both User links are required and loaded lazily. Unlike the other
 * card entities, hashCode, equals and toString here read the two User associations as well as the
 * scalar fields.
 */
package cn.brararia.educationalconnector.card.entity;

import cn.brararia.educationalconnector.base.entity.User;
import cn.brararia.educationalconnector.common.enums.ApplyStatus;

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
 * ReissueCard entity.补卡信息表
 * 
 */
@Entity
@Table(name = "reissue_card")
public class ReissueCard implements Serializable {
	// Fields
	private static final long serialVersionUID = 1L;
	/**
	 * Generated by the AUTO strategy when saved; stays null on a new instance unless set.
	 */
	private Long reissueCardId;// 主键
	/**
	 * Required owner_id foreign key to the card owner.
	 */
	private User userByOwnerId;
	/**
	 * Required applicant_id foreign key to the user who filed the request, which can be a
	 * different User from the owner.
	 */
	private User userByApplicantId;
	private Integer moneyValue;
	private String reissueCardReasons;
	private String cardNo;
	/**
	 * Both the default and the minimal constructor keep this default, because neither assigns
	 * status.
	 */
	private Integer status = ApplyStatus.PENDING.getCode();// 状态默认：待处理

	// Constructors
	/** default constructor */
	public ReissueCard() {
	}

	/** minimal constructor */

	public ReissueCard(Long reissueCardId, User userByOwnerId,
			User userByApplicantId, String reissueCardReasons, String cardNo) {
		// Sets the fields whose columns are non-null plus cardNo; moneyValue stays null and status
		// keeps its pending default.
		this.reissueCardId = reissueCardId;
		this.userByOwnerId = userByOwnerId;
		this.userByApplicantId = userByApplicantId;
		this.reissueCardReasons = reissueCardReasons;
		this.cardNo = cardNo;
	}

	/** full constructor */

	public ReissueCard(Long reissueCardId, User userByOwnerId,
			User userByApplicantId, Integer moneyValue,
			String reissueCardReasons, String cardNo,
			Integer status) {
		this.reissueCardId = reissueCardId;
		this.userByOwnerId = userByOwnerId;
		this.userByApplicantId = userByApplicantId;
		this.moneyValue = moneyValue;
		this.reissueCardReasons = reissueCardReasons;
		this.cardNo = cardNo;
		// Overwrites the pending default with whatever is passed, null included, because the
		// column allows null.
		this.status = status;
	}

	// Property accessors
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "reissue_card_id", unique = true, nullable = false)
	public Long getReissueCardId() {
		return this.reissueCardId;
	}

	public void setReissueCardId(Long reissueCardId) {
		this.reissueCardId = reissueCardId;
	}

	/**
	 * LAZY means the owner may be a proxy that is filled in only when read inside an open
	 * persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "owner_id", nullable = false)
	public User getUserByOwnerId() {
		return this.userByOwnerId;
	}

	public void setUserByOwnerId(User userByOwnerId) {
		this.userByOwnerId = userByOwnerId;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "applicant_id", nullable = false)
	public User getUserByApplicantId() {
		return this.userByApplicantId;
	}

	public void setUserByApplicantId(User userByApplicantId) {
		this.userByApplicantId = userByApplicantId;
	}

	@Column(name = "money_value")
	public Integer getMoneyValue() {
		return this.moneyValue;
	}

	public void setMoneyValue(Integer moneyValue) {
		this.moneyValue = moneyValue;
	}

	/**
	 * Required and limited to 10 characters, so a longer reason will not fit the column.
	 */
	@Column(name = "reissue_card_reasons", nullable = false, length = 10)
	public String getReissueCardReasons() {
		return this.reissueCardReasons;
	}

	public void setReissueCardReasons(String reissueCardReasons) {
		this.reissueCardReasons = reissueCardReasons;
	}

	@Column(name = "card_no", length = 20)
	public String getCardNo() {
		return this.cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	/**
	 * Holds an ApplyStatus code as a plain Integer, so nothing here checks that the value matches
	 * a defined status.
	 */
	@Column(name = "status")
	public Integer getStatus() {
		return this.status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	@Override
	public int hashCode() {
		// Folds seven fields with multiplier 31, including both User references, so the result
		// depends on User.hashCode. The int arithmetic wraps silently: if all seven were null the
		// exact value 31^7 = 27512614111 would exceed the int range and wrap to 1742810335.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((cardNo == null) ? 0 : cardNo.hashCode());
		result = prime * result
				+ ((moneyValue == null) ? 0 : moneyValue.hashCode());
		result = prime * result
				+ ((reissueCardId == null) ? 0 : reissueCardId.hashCode());
		result = prime
				* result
				+ ((reissueCardReasons == null) ? 0 : reissueCardReasons
						.hashCode());
		result = prime * result + ((status == null) ? 0 : status.hashCode());
		result = prime
				* result
				+ ((userByApplicantId == null) ? 0 : userByApplicantId
						.hashCode());
		result = prime * result
				+ ((userByOwnerId == null) ? 0 : userByOwnerId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Compares the same seven fields as hashCode, so equal requests always hash alike; the
		// User comparisons rely on User.equals.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so a subclass instance is never equal to a plain ReissueCard.
		if (getClass() != obj.getClass())
			return false;
		ReissueCard other = (ReissueCard) obj;
		if (cardNo == null) {
			if (other.cardNo != null)
				return false;
		} else if (!cardNo.equals(other.cardNo))
			return false;
		if (moneyValue == null) {
			if (other.moneyValue != null)
				return false;
		} else if (!moneyValue.equals(other.moneyValue))
			return false;
		if (reissueCardId == null) {
			if (other.reissueCardId != null)
				return false;
		} else if (!reissueCardId.equals(other.reissueCardId))
			return false;
		if (reissueCardReasons == null) {
			if (other.reissueCardReasons != null)
				return false;
		} else if (!reissueCardReasons.equals(other.reissueCardReasons))
			return false;
		if (status == null) {
			if (other.status != null)
				return false;
		} else if (!status.equals(other.status))
			return false;
		if (userByApplicantId == null) {
			if (other.userByApplicantId != null)
				return false;
		} else if (!userByApplicantId.equals(other.userByApplicantId))
			return false;
		if (userByOwnerId == null) {
			if (other.userByOwnerId != null)
				return false;
		} else if (!userByOwnerId.equals(other.userByOwnerId))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// String concatenation calls toString on both User references, so printing a request also
		// prints whatever User.toString reads.
		return "ReissueCard [reissueCardId=" + reissueCardId
				+ ", userByOwnerId=" + userByOwnerId + ", userByApplicantId="
				+ userByApplicantId + ", moneyValue=" + moneyValue
				+ ", reissueCardReasons=" + reissueCardReasons + ", cardNo="
				+ cardNo + ", status=" + status + "]";
	}

	
	

}
