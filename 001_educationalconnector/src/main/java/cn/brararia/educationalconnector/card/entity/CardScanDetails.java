/*
 * Maps one row of card_scan_details, which links a card machine and a card mapping at a timestamp
 * with an optional amount and description. Because @Id sits on a getter, JPA reads and writes
 * state through the getters and setters, so the column rules live on them. Both associations are
 * required and loaded eagerly with the scan. hashCode, equals and toString use only the four
 * scalar fields, never the two associations.
 */
package cn.brararia.educationalconnector.card.entity;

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
 * CardScanDetails entity. card_scan_details
 */
@Entity
@Table(name = "card_scan_details")
public class CardScanDetails implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Generated by the AUTO strategy on save, so it stays null on a new instance until persisted
	 * unless a constructor or setter supplies it.
	 */
	private Long cardScanId;
	/**
	 * Required foreign key, loaded eagerly together with the scan.
	 */
	private CardMachine cardMachine; // 机器id：card_machine_id
	/**
	 * Required foreign key, loaded eagerly like cardMachine.
	 */
	private CardMapping cardMapping; // 卡绑定绑定信息表：card_mapping_id
	private Timestamp createDtm;	// 时间：create_dtm
	/**
	 * Nullable column; the minimal constructor leaves it null.
	 */
	private Integer moneyValue;
	/**
	 * Stored in a column of at most 50 characters.
	 */
	private String description;

	// Constructors

	/** default constructor */
	public CardScanDetails() {
	}

	/** minimal constructor */
	public CardScanDetails(Long cardScanId, CardMachine cardMachine,
			CardMapping cardMapping, Timestamp createDtm) {
		// Fills exactly the four fields whose columns are declared non-null; moneyValue and
		// description stay null.
		this.cardScanId = cardScanId;
		this.cardMachine = cardMachine;
		this.cardMapping = cardMapping;
		this.createDtm = createDtm;
	}

	/** full constructor */
	public CardScanDetails(Long cardScanId, CardMachine cardMachine,
			CardMapping cardMapping, Timestamp createDtm,
			Integer moneyValue, String description) {
		this.cardScanId = cardScanId;
		this.cardMachine = cardMachine;
		this.cardMapping = cardMapping;
		this.createDtm = createDtm;
		this.moneyValue = moneyValue;
		this.description = description;
	}

	// Property accessors
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "card_scan_id", unique = true, nullable = false)
	public Long getCardScanId() {
		return this.cardScanId;
	}

	public void setCardScanId(Long cardScanId) {
		this.cardScanId = cardScanId;
	}

	/**
	 * EAGER means fetching a scan also fetches its machine; changing to LAZY would leave a proxy
	 * that must be read while the session is open.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "card_machine_id", nullable = false)
	public CardMachine getCardMachine() {
		return this.cardMachine;
	}

	public void setCardMachine(CardMachine cardMachine) {
		this.cardMachine = cardMachine;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "card_mapping_id", nullable = false)
	public CardMapping getCardMapping() {
		return this.cardMapping;
	}

	public void setCardMapping(CardMapping cardMapping) {
		this.cardMapping = cardMapping;
	}

	/**
	 * Length 19 fits a timestamp written to whole seconds, e.g. 2000-01-01 00:00:00.
	 */
	@Column(name = "create_dtm", nullable = false, length = 19)
	public Timestamp getCreateDtm() {
		return this.createDtm;
	}

	public void setCreateDtm(Timestamp createDtm) {
		this.createDtm = createDtm;
	}

	@Column(name = "money_value")
	public Integer getMoneyValue() {
		return this.moneyValue;
	}

	public void setMoneyValue(Integer moneyValue) {
		this.moneyValue = moneyValue;
	}

	@Column(name = "description", length = 50)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public int hashCode() {
		// Folds cardScanId, createDtm, description and moneyValue in that order with multiplier
		// 31, counting null as 0. With all four null: 1 → 31 → 961 → 29791 → 923521. The hash
		// includes cardScanId, so it changes when a generated id is assigned on save.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((cardScanId == null) ? 0 : cardScanId.hashCode());
		result = prime * result
				+ ((createDtm == null) ? 0 : createDtm.hashCode());
		result = prime * result
				+ ((description == null) ? 0 : description.hashCode());
		result = prime * result
				+ ((moneyValue == null) ? 0 : moneyValue.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Compares the same four fields as hashCode, so equal objects always hash alike.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so an instance of any subclass is never equal to a plain
		// CardScanDetails.
		if (getClass() != obj.getClass())
			return false;
		CardScanDetails other = (CardScanDetails) obj;
		if (cardScanId == null) {
			if (other.cardScanId != null)
				return false;
		} else if (!cardScanId.equals(other.cardScanId))
			return false;
		if (createDtm == null) {
			if (other.createDtm != null)
				return false;
		} else if (!createDtm.equals(other.createDtm))
			return false;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		if (moneyValue == null) {
			if (other.moneyValue != null)
				return false;
		} else if (!moneyValue.equals(other.moneyValue))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Leaves out the machine and mapping, printing only scalar fields.
		return "CardScanDetails [cardScanId=" + cardScanId + ", createDtm="
				+ createDtm + ", moneyValue=" + moneyValue + ", description="
				+ description + "]";
	}



}
