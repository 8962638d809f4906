/*
 * JPA entity for one row of the deal table. A deal links a buyer, a seller and a goods item, and
 * holds bonus and money amounts, a status code, a settlement flag and two one-to-one money-detail
 * links. It owns credit records and goods comments through cascaded one-to-many sets. The mapping
 * annotations sit on the getters, so the provider uses property access. equals and hashCode cover
 * the scalar fields and both users, but not goods, the money details or the child sets.
 */
package cn.brararia.educationalconnector.deal.entity;

import cn.brararia.educationalconnector.base.entity.User;
import cn.brararia.educationalconnector.common.enums.DealStatus;
import cn.brararia.educationalconnector.shop.entity.CreditRecord;
import cn.brararia.educationalconnector.shop.entity.Goods;
import cn.brararia.educationalconnector.shop.entity.GoodsComment;
import cn.brararia.educationalconnector.wallet.entity.MoneyDetails;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "deal")
public class Deal implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Primary key, set by the caller because no generation strategy is mapped; at most 50
	 * characters.
	 */
	private String dealId;
	private User userByBuyerId;
	private User userBySellerId;
	private MoneyDetails moneyDetailsByCollection;
	private MoneyDetails moneyDetailsByPayment;
	
	private Goods goods;
	private Timestamp createDtm;
	private Integer bonusValue;
	private Integer moneyValue;
	private String description;
	private String vouchers;
	/**
	 * Starts as the WAIT code, so a new deal meets the non-null deal_status column without an
	 * explicit set.
	 */
	private Integer dealStatus = DealStatus.WAIT.getCode();
	/**
	 * Defaults to false to satisfy the non-null is_settlement column.
	 */
	private Boolean isSettlement = false;
	
	/**
	 * Both child sets start empty, so children can be added to a new deal without a null check.
	 */
	private Set<CreditRecord> creditRecords = new HashSet<CreditRecord>(0);
	private Set<GoodsComment> goodsComments = new HashSet<GoodsComment>(0);

	public Deal() {}
	
	/**
	 * Leaves goods, vouchers and both money details null, although their columns are non-null, so
	 * these must be set before the deal is persisted.
	 */
	public Deal(String dealId,User userByBuyerId,User userBySellerId,Timestamp createDtm) {
		this.dealId = dealId;
		this.userByBuyerId = userByBuyerId;
		this.userBySellerId = userBySellerId;
		this.createDtm = createDtm;
	}
	
	/**
	 * Same as the shorter constructor, plus the amounts and the description; goods, vouchers and
	 * the money details still have to be set.
	 */
	public Deal(String dealId,User userByBuyerId,User userBySellerId,Timestamp createDtm,
			Integer bonusValue,Integer moneyValue,String description){
		this.dealId = dealId;
		this.userByBuyerId = userByBuyerId;
		this.userBySellerId = userBySellerId;
		this.createDtm = createDtm;
		this.bonusValue = bonusValue;
		this.moneyValue = moneyValue;
		this.description = description;
	}

	@Id
	@Column(name = "deal_id", unique = true, nullable = false, length = 50)
	public String getDealId() {
		return this.dealId;
	}

	public void setDealId(String dealId) {
		this.dealId = dealId;
	}

	/**
	 * Loaded lazily, so the buyer may be a proxy whose data is fetched on first access, which
	 * needs an open persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "buyer_id", nullable = false)
	public User getUserByBuyerId() {
		return this.userByBuyerId;
	}

	public void setUserByBuyerId(User userByBuyerId) {
		this.userByBuyerId = userByBuyerId;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "seller_id", nullable = false)
	public User getUserBySellerId() {
		return this.userBySellerId;
	}

	public void setUserBySellerId(User userBySellerId) {
		this.userBySellerId = userBySellerId;
	}

	/**
	 * Length 19 fits a timestamp written as yyyy-MM-dd HH:mm:ss.
	 */
	@Column(name = "create_dtm", nullable = false, length = 19)
	public Timestamp getCreateDtm() {
		return this.createDtm;
	}

	public void setCreateDtm(Timestamp createDtm) {
		this.createDtm = createDtm;
	}

	@Column(name = "bonus_value")
	public Integer getBonusValue() {
		return this.bonusValue;
	}

	public void setBonusValue(Integer bonusValue) {
		this.bonusValue = bonusValue;
	}

	@Column(name = "money_value")
	public Integer getMoneyValue() {
		return this.moneyValue;
	}

	public void setMoneyValue(Integer moneyValue) {
		this.moneyValue = moneyValue;
	}

	@Column(name = "description", length = 100)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Required and at most 20 characters; no constructor sets it.
	 */
	@Column(name = "vouchers", nullable = false, length = 20)
	public String getVouchers() {
		return this.vouchers;
	}

	public void setVouchers(String vouchers) {
		this.vouchers = vouchers;
	}

	/**
	 * Stores the integer code of a DealStatus value, not the enum itself.
	 */
	@Column(name = "deal_status", nullable = false)
	public Integer getDealStatus() {
		return this.dealStatus;
	}

	public void setDealStatus(Integer dealStatus) {
		this.dealStatus = dealStatus;
	}

	@Column(name = "is_settlement", nullable = false)
	public Boolean getIsSettlement() {
		return this.isSettlement;
	}

	public void setIsSettlement(Boolean isSettlement) {
		this.isSettlement = isSettlement;
	}
	
	/**
	 * mappedBy makes the deal property of CreditRecord the owner of the link, so that property
	 * must be set for the row to point at this deal. Cascade ALL carries persist, merge and remove
	 * from the deal to its records.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "deal")
	public Set<CreditRecord> getCreditRecords() {
		return this.creditRecords;
	}

	public void setCreditRecords(Set<CreditRecord> creditRecords) {
		this.creditRecords = creditRecords;
	}
	
	/**
	 * Same ownership and cascade rules as credit records: the deal property of each GoodsComment
	 * holds the link.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "deal")
	public Set<GoodsComment> getGoodsComments() {
		return this.goodsComments;
	}

	public void setGoodsComments(Set<GoodsComment> goodsComments) {
		this.goodsComments = goodsComments;
	}

	/**
	 * Required; the deal cannot be stored without a goods row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "goods_id", nullable = false)
	public Goods getGoods() {
		return goods;
	}

	public void setGoods(Goods goods) {
		this.goods = goods;
	}
	
	/**
	 * Two independent one-to-one links to MoneyDetails rows, kept in the columns collection and
	 * payment; both are required and lazily loaded.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "collection", nullable = false)
	public MoneyDetails getMoneyDetailsByCollection() {
		return moneyDetailsByCollection;
	}

	public void setMoneyDetailsByCollection(MoneyDetails moneyDetailsByCollection) {
		this.moneyDetailsByCollection = moneyDetailsByCollection;
	}
	
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "payment", nullable = false)
	public MoneyDetails getMoneyDetailsByPayment() {
		return moneyDetailsByPayment;
	}

	public void setMoneyDetailsByPayment(MoneyDetails moneyDetailsByPayment) {
		this.moneyDetailsByPayment = moneyDetailsByPayment;
	}
	
	/**
	 * Uses the same fields as equals, each mixed in with multiplier 31, with null counting as 0.
	 * These fields can all be changed through setters, so changing one while the deal is inside a
	 * HashSet or a HashMap key stops lookups from finding it.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((bonusValue == null) ? 0 : bonusValue.hashCode());
		result = prime * result
				+ ((createDtm == null) ? 0 : createDtm.hashCode());
		result = prime * result + ((dealId == null) ? 0 : dealId.hashCode());
		result = prime * result
				+ ((dealStatus == null) ? 0 : dealStatus.hashCode());
		result = prime * result
				+ ((description == null) ? 0 : description.hashCode());
		result = prime * result
				+ ((isSettlement == null) ? 0 : isSettlement.hashCode());
		result = prime * result
				+ ((moneyValue == null) ? 0 : moneyValue.hashCode());
		result = prime
				* result
				+ ((userByBuyerId == null) ? 0 : userByBuyerId.hashCode());
		result = prime
				* result
				+ ((userBySellerId == null) ? 0 : userBySellerId.hashCode());
		result = prime * result
				+ ((vouchers == null) ? 0 : vouchers.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses exact class equality, so an instance of a subclass, such as a generated lazy proxy,
		// never equals a plain Deal even when the fields match.
		if (getClass() != obj.getClass())
			return false;
		Deal other = (Deal) obj;
		if (bonusValue == null) {
			if (other.bonusValue != null)
				return false;
		} else if (!bonusValue.equals(other.bonusValue))
			return false;
		if (createDtm == null) {
			if (other.createDtm != null)
				return false;
		} else if (!createDtm.equals(other.createDtm))
			return false;
		if (dealId == null) {
			if (other.dealId != null)
				return false;
		} else if (!dealId.equals(other.dealId))
			return false;
		if (dealStatus == null) {
			if (other.dealStatus != null)
				return false;
		} else if (!dealStatus.equals(other.dealStatus))
			return false;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		if (isSettlement == null) {
			if (other.isSettlement != null)
				return false;
		} else if (!isSettlement.equals(other.isSettlement))
			return false;
		if (moneyValue == null) {
			if (other.moneyValue != null)
				return false;
		} else if (!moneyValue.equals(other.moneyValue))
			return false;
		// The buyer and the seller are compared through their own equals.
		if (userByBuyerId == null) {
			if (other.userByBuyerId != null)
				return false;
		} else if (!userByBuyerId.equals(other.userByBuyerId))
			return false;
		if (userBySellerId == null) {
			if (other.userBySellerId != null)
				return false;
		} else if (!userBySellerId.equals(other.userBySellerId))
			return false;
		if (vouchers == null) {
			if (other.vouchers != null)
				return false;
		} else if (!vouchers.equals(other.vouchers))
			return false;
		return true;
	}

	/**
	 * Prints both users through their own toString; a lazy user proxy may be initialized when this
	 * runs.
	 */
	@Override
	public String toString() {
		return "Deal [dealId=" + dealId + ", userByBuyerId=" + userByBuyerId
				+ ", userBySellerId=" + userBySellerId + ", createDtm="
				+ createDtm + ", bonusValue=" + bonusValue + ", moneyValue="
				+ moneyValue + ", description=" + description + ", vouchers="
				+ vouchers + ", dealStatus=" + dealStatus + ", isSettlement="
				+ isSettlement + "]";
	}
}
