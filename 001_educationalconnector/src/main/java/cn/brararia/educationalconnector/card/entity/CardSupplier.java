/*
 * Maps the card_supplier table: a supplier with a short token, a name, a card price and a
 * description, plus the machines and mappings that point back to it. JPA accesses state through
 * the annotated getters. The two sets are the inverse side of associations owned by CardMachine
 * and CardMapping through their cardSupplier property, are loaded lazily, and cascade every
 * operation from the supplier. Equality, hashing and printing use only the five scalar fields.
 */
package cn.brararia.educationalconnector.card.entity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * CardSupplier entity.card厂商
 */
@Entity
@Table(name = "card_supplier")
public class CardSupplier implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer cardSupplierId;// 不能自动增长，数据库这里没有指定自增长
	/**
	 * Column allows at most 5 characters.
	 */
	private String cardSupplierToken;
	/**
	 * Column allows at most 36 characters.
	 */
	private String cardSupplierName;
	private Integer cardPrice;
	private String description;
	/**
	 * Starts as an empty set so callers can add without a null check; the full constructor and
	 * setter may replace it, even with null.
	 */
	private Set<CardMachine> cardMachines = new HashSet<CardMachine>(0);
	private Set<CardMapping> cardMappings = new HashSet<CardMapping>(0);

	// Constructors

	/** default constructor */
	public CardSupplier() {
	}

	/** minimal constructor */
	public CardSupplier(Integer cardSupplierId) {
		this.cardSupplierId = cardSupplierId;
	}

	/** full constructor */
	public CardSupplier(Integer cardSupplierId, String cardSupplierToken,
			String cardSupplierName, Integer cardPrice, String description,
			Set<CardMachine> cardMachines, Set<CardMapping> cardMappings) {
		// Stores the given sets by reference, so later changes to them by the caller show up in
		// this supplier.
		this.cardSupplierId = cardSupplierId;
		this.cardSupplierToken = cardSupplierToken;
		this.cardSupplierName = cardSupplierName;
		this.cardPrice = cardPrice;
		this.description = description;
		this.cardMachines = cardMachines;
		this.cardMappings = cardMappings;
	}

	// Property accessors
	@Id
	@Column(name = "card_supplier_id", unique = true, nullable = false)
	public Integer getCardSupplierId() {
		return this.cardSupplierId;
	}

	public void setCardSupplierId(Integer cardSupplierId) {
		this.cardSupplierId = cardSupplierId;
	}

	@Column(name = "card_supplier_token", length = 5)
	public String getCardSupplierToken() {
		return this.cardSupplierToken;
	}

	public void setCardSupplierToken(String cardSupplierToken) {
		this.cardSupplierToken = cardSupplierToken;
	}

	@Column(name = "card_supplier_name", length = 36)
	public String getCardSupplierName() {
		return this.cardSupplierName;
	}

	public void setCardSupplierName(String cardSupplierName) {
		this.cardSupplierName = cardSupplierName;
	}

	@Column(name = "card_price")
	public Integer getCardPrice() {
		return this.cardPrice;
	}

	public void setCardPrice(Integer cardPrice) {
		this.cardPrice = cardPrice;
	}

	@Column(name = "description", length = 100)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * mappedBy makes CardMachine.cardSupplier the owning side: only that field decides the foreign
	 * key, so adding a machine here without setting its supplier does not link it. CascadeType.ALL
	 * also passes persist, merge and remove on to every machine in the set.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "cardSupplier")
	public Set<CardMachine> getCardMachines() {
		return this.cardMachines;
	}

	public void setCardMachines(Set<CardMachine> cardMachines) {
		this.cardMachines = cardMachines;
	}

	/**
	 * Same ownership and cascade rules as getCardMachines, applied to CardMapping.cardSupplier.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "cardSupplier")
	public Set<CardMapping> getCardMappings() {
		return this.cardMappings;
	}

	public void setCardMappings(Set<CardMapping> cardMappings) {
		this.cardMappings = cardMappings;
	}

	@Override
	public int hashCode() {
		// Hashes cardPrice, cardSupplierId, cardSupplierName, cardSupplierToken and description
		// with multiplier 31, null counting as 0; with all five null the result is 31^5 =
		// 28629151. Leaving the sets out keeps hashing from reading the lazily loaded collections.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((cardPrice == null) ? 0 : cardPrice.hashCode());
		result = prime * result
				+ ((cardSupplierId == null) ? 0 : cardSupplierId.hashCode());
		result = prime * result
				+ ((cardSupplierName == null) ? 0 : cardSupplierName.hashCode());
		result = prime
				* result
				+ ((cardSupplierToken == null) ? 0 : cardSupplierToken
						.hashCode());
		result = prime * result
				+ ((description == null) ? 0 : description.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Checks the same five fields as hashCode, in the same order, so the two stay consistent.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CardSupplier other = (CardSupplier) obj;
		if (cardPrice == null) {
			if (other.cardPrice != null)
				return false;
		} else if (!cardPrice.equals(other.cardPrice))
			return false;
		if (cardSupplierId == null) {
			if (other.cardSupplierId != null)
				return false;
		} else if (!cardSupplierId.equals(other.cardSupplierId))
			return false;
		if (cardSupplierName == null) {
			if (other.cardSupplierName != null)
				return false;
		} else if (!cardSupplierName.equals(other.cardSupplierName))
			return false;
		if (cardSupplierToken == null) {
			if (other.cardSupplierToken != null)
				return false;
		} else if (!cardSupplierToken.equals(other.cardSupplierToken))
			return false;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Prints only scalar fields, so the two sets are not read.
		return "CardSupplier [cardSupplierId=" + cardSupplierId
				+ ", cardSupplierToken=" + cardSupplierToken
				+ ", cardSupplierName=" + cardSupplierName + ", cardPrice="
				+ cardPrice + ", description=" + description + "]";
	}

	

}
