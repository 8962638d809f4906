/*
 * Maps one row of the goods table to a JPA entity that is read and written through its getters,
 * since the mapping annotations sit on them. Each goods belongs to one Shop and one GoodsCategory,
 * both loaded eagerly. It owns a set of GoodsAttachment and a set of Deal, linked from the child
 * side through a property named goods, and persist and remove operations cascade to both. A new
 * instance starts with its creation time set to the moment of construction and its status set to
 * the ONLINE code. Value equality and hashing use the column fields plus attachments, shop and
 * category.
 */
package cn.brararia.educationalconnector.shop.entity;

import cn.brararia.educationalconnector.common.enums.GoodsStatus;
import cn.brararia.educationalconnector.common.utilities.DateUtils;
import cn.brararia.educationalconnector.deal.entity.Deal;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Goods entity. Represent shop's goods or service.
 */
@Entity
@Table(name = "goods")
public class Goods implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 服务id
	 */
	private Long goodsId;

	/**
	 * 服务所属商铺商铺
	 */
	private Shop shop;

	/**
	 * 服务所属类别
	 */
	private GoodsCategory goodsCategory;

	/**
	 * 服务名称
	 */
	private String goodsName;

	/**
	 * 服务描述
	 */
	private String goodsDescription;

	/**
	 * 服务图片，二进制
	 */
	private transient byte[] goodsCover;

	/**
	 * 服务可用量
	 */
	private Integer goodsAvailable;

	/**
	 * 服务市场价
	 */
	private Integer goodsListPrice;

	/**
	 * 服务单价
	 */
	private Integer goodsPrice;

	/**
	 * 服务单价的货币单位
	 */
	private String goodsChargeUnit;

	/**
	 * 服务有效期时间
	 */
	private Timestamp goodsDueDate;

	/**
	 * 服务对象被创建时间time
	 */
	private Timestamp createDtm = DateUtils.getCurrentTimestamp();

	/**
	 * 服务状态,此状态描述当前服务对象的状态，如在线，下线等，默认为在线
	 */
	private Integer goodsStatus = GoodsStatus.ONLINE.getCode();

	/**
	 * 服务上/下架时间
	 */
	private Timestamp goodsListDtm;

	/**
	 * 服务附件
	 */
	private Set<GoodsAttachment> goodsAttachments = new HashSet<GoodsAttachment>(
			0);

	/**
	 * 所有购买此商品的交易
	 */
	private Set<Deal> deals = new HashSet<Deal>(0);

	/**
	 * Leaves every field null except the creation time, the ONLINE status code and the two empty
	 * sets. Before persisting, the caller must still set the id, shop, category, name, price,
	 * charge unit and list time, because those columns are not-null.
	 */
	public Goods() {
	}

	/**
	 * Fills the id, the due date and every column marked not-null. Passing null for createDtm or
	 * goodsStatus overwrites the field defaults, and the row then fails its not-null constraint
	 * when it is flushed. The attachment and deal sets stay empty.
	 */
	public Goods(Long goodsId, Shop shop, GoodsCategory goodsCategory,
			String goodsName, Integer goodsPrice, String goodsChargeUnit,
			Timestamp goodsDueDate, Timestamp createDtm, Integer goodsStatus,
			Timestamp goodsListDtm) {
		super();
		this.goodsId = goodsId;
		this.shop = shop;
		this.goodsCategory = goodsCategory;
		this.goodsName = goodsName;
		this.goodsPrice = goodsPrice;
		this.goodsChargeUnit = goodsChargeUnit;
		this.goodsDueDate = goodsDueDate;
		this.createDtm = createDtm;
		this.goodsStatus = goodsStatus;
		this.goodsListDtm = goodsListDtm;
	}

	/**
	 * Stores both sets as given, without copying them. A null set argument leaves that field null,
	 * and its getter then returns null rather than an empty set.
	 */
	public Goods(Long goodsId, Shop shop, GoodsCategory goodsCategory,
			String goodsName, String goodsDescription, byte[] goodsCover,
			Integer goodsAvailable, Integer goodsListPrice,
			Integer goodsPrice, String goodsChargeUnit, Timestamp goodsDueDate,
			Timestamp createDtm, Integer goodsStatus, Timestamp goodsListDtm,
			Set<GoodsAttachment> goodsAttachments, Set<Deal> deals) {
		super();
		this.goodsId = goodsId;
		this.shop = shop;
		this.goodsCategory = goodsCategory;
		this.goodsName = goodsName;
		this.goodsDescription = goodsDescription;
		this.goodsCover = goodsCover;
		this.goodsAvailable = goodsAvailable;
		this.goodsListPrice = goodsListPrice;
		this.goodsPrice = goodsPrice;
		this.goodsChargeUnit = goodsChargeUnit;
		this.goodsDueDate = goodsDueDate;
		this.createDtm = createDtm;
		this.goodsStatus = goodsStatus;
		this.goodsListDtm = goodsListDtm;
		this.goodsAttachments = goodsAttachments;
		this.deals = deals;
	}

	/**
	 * No generated-value strategy is declared, so the id must be assigned before persisting.
	 */
	@Id
	@Column(name = "goods_id", unique = true, nullable = false)
	public Long getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Long goodsId) {
		this.goodsId = goodsId;
	}

	/**
	 * Eager fetching means each loaded Goods also loads its shop, and the join column is required.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "shop_id", nullable = false)
	public Shop getShop() {
		return shop;
	}

	public void setShop(Shop shop) {
		this.shop = shop;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "goods_category_id", nullable = false)
	public GoodsCategory getGoodsCategory() {
		return goodsCategory;
	}

	public void setGoodsCategory(GoodsCategory goodsCategory) {
		this.goodsCategory = goodsCategory;
	}

	@Column(name = "goods_name", nullable = false, length = 50)
	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	/**
	 * Allows up to 65535 characters, while the name is capped at 50.
	 */
	@Column(name = "goods_description", length = 65535)
	public String getGoodsDescription() {
		return goodsDescription;
	}

	public void setGoodsDescription(String goodsDescription) {
		this.goodsDescription = goodsDescription;
	}

	/**
	 * The field is transient, so Java serialization drops the cover bytes and a deserialized copy
	 * holds null here. JPA still maps the value through this getter as a lazily fetched large
	 * object. The cover is also left out of equals, hashCode and toString.
	 */
	@Lob
	@Basic(fetch = FetchType.LAZY)
	@Column(name = "goods_cover")
	public byte[] getGoodsCover() {
		return goodsCover;
	}

	public void setGoodsCover(byte[] goodsCover) {
		this.goodsCover = goodsCover;
	}

	@Column(name = "goods_available")
	public Integer getGoodsAvailable() {
		return goodsAvailable;
	}

	public void setGoodsAvailable(Integer goodsAvailable) {
		this.goodsAvailable = goodsAvailable;
	}

	@Column(name = "goods_list_price")
	public Integer getGoodsListPrice() {
		return goodsListPrice;
	}

	public void setGoodsListPrice(Integer goodsListPrice) {
		this.goodsListPrice = goodsListPrice;
	}

	@Column(name = "goods_price", nullable = false)
	public Integer getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(Integer goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	/**
	 * Holds at most 3 characters and is required alongside the price.
	 */
	@Column(name = "goods_charge_unit", nullable = false, length = 3)
	public String getGoodsChargeUnit() {
		return goodsChargeUnit;
	}

	public void setGoodsChargeUnit(String goodsChargeUnit) {
		this.goodsChargeUnit = goodsChargeUnit;
	}

	@Column(name = "goods_due_date", length = 19)
	public Timestamp getGoodsDueDate() {
		return goodsDueDate;
	}

	public void setGoodsDueDate(Timestamp goodsDueDate) {
		this.goodsDueDate = goodsDueDate;
	}

	@Column(name = "create_dtm", nullable = false, length = 19)
	public Timestamp getCreateDtm() {
		return createDtm;
	}

	public void setCreateDtm(Timestamp createDtm) {
		this.createDtm = createDtm;
	}

	/**
	 * Stores the integer code of a GoodsStatus value rather than the enum itself.
	 */
	@Column(name = "goods_status", nullable = false)
	public Integer getGoodsStatus() {
		return goodsStatus;
	}

	public void setGoodsStatus(Integer goodsStatus) {
		this.goodsStatus = goodsStatus;
	}

	/**
	 * Required, but unlike createDtm it has no default, so it must be set before persisting.
	 */
	@Column(name = "goods_list_dtm", nullable = false, length = 19)
	public Timestamp getGoodsListDtm() {
		return goodsListDtm;
	}

	public void setGoodsListDtm(Timestamp goodsListDtm) {
		this.goodsListDtm = goodsListDtm;
	}

	/**
	 * The mapping is owned by the goods property of GoodsAttachment. Adding an attachment to this
	 * set without setting that property does not link it in the database. Every persist, merge and
	 * remove of this Goods cascades to its attachments.
	 */
	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.EAGER, mappedBy = "goods")
	public Set<GoodsAttachment> getGoodsAttachments() {
		return goodsAttachments;
	}

	public void setGoodsAttachments(Set<GoodsAttachment> goodsAttachments) {
		this.goodsAttachments = goodsAttachments;
	}

	/**
	 * Loaded only on first access. Because cascade is ALL, removing a Goods also removes every
	 * Deal in this set.
	 */
	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "goods")
	public Set<Deal> getDeals() {
		return deals;
	}

	public void setDeals(Set<Deal> deals) {
		this.deals = deals;
	}

	/**
	 * Folds 14 fields into the result, multiplying by 31 at each step, and a null field adds 0.
	 * Overflow wraps silently in int arithmetic. The cover and deals are left out. Since mutable
	 * fields including the id are hashed, changing any of them changes the hash. An instance held
	 * in a hash-based set, such as a category's goodses, cannot then be found until it is
	 * re-added.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((createDtm == null) ? 0 : createDtm.hashCode());
		result = prime
				* result
				+ ((goodsAttachments == null) ? 0 : goodsAttachments.hashCode());
		result = prime * result
				+ ((goodsAvailable == null) ? 0 : goodsAvailable.hashCode());
		result = prime * result
				+ ((goodsCategory == null) ? 0 : goodsCategory.hashCode());
		result = prime
				* result
				+ ((goodsChargeUnit == null) ? 0 : goodsChargeUnit.hashCode());
		result = prime
				* result
				+ ((goodsDescription == null) ? 0 : goodsDescription.hashCode());
		result = prime * result
				+ ((goodsDueDate == null) ? 0 : goodsDueDate.hashCode());
		result = prime * result + ((goodsId == null) ? 0 : goodsId.hashCode());
		result = prime * result
				+ ((goodsListDtm == null) ? 0 : goodsListDtm.hashCode());
		result = prime
				* result
				+ ((goodsListPrice == null) ? 0 : goodsListPrice.hashCode());
		result = prime * result
				+ ((goodsName == null) ? 0 : goodsName.hashCode());
		result = prime * result
				+ ((goodsPrice == null) ? 0 : goodsPrice.hashCode());
		result = prime * result
				+ ((goodsStatus == null) ? 0 : goodsStatus.hashCode());
		result = prime * result + ((shop == null) ? 0 : shop.hashCode());
		return result;
	}

	/**
	 * Compares the same 14 fields as hashCode, in the same way, so equal objects hash equally. The
	 * exact-class check means no subclass instance ever equals a plain Goods. Categories are
	 * compared through GoodsCategory.equals, which looks at its id, name, parent id and sort only.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Goods other = (Goods) obj;
		if (createDtm == null) {
			if (other.createDtm != null)
				return false;
		} else if (!createDtm.equals(other.createDtm))
			return false;
		if (goodsAttachments == null) {
			if (other.goodsAttachments != null)
				return false;
		} else if (!goodsAttachments.equals(other.goodsAttachments))
			return false;
		if (goodsAvailable == null) {
			if (other.goodsAvailable != null)
				return false;
		} else if (!goodsAvailable.equals(other.goodsAvailable))
			return false;
		if (goodsCategory == null) {
			if (other.goodsCategory != null)
				return false;
		} else if (!goodsCategory.equals(other.goodsCategory))
			return false;
		if (goodsChargeUnit == null) {
			if (other.goodsChargeUnit != null)
				return false;
		} else if (!goodsChargeUnit.equals(other.goodsChargeUnit))
			return false;
		if (goodsDescription == null) {
			if (other.goodsDescription != null)
				return false;
		} else if (!goodsDescription.equals(other.goodsDescription))
			return false;
		if (goodsDueDate == null) {
			if (other.goodsDueDate != null)
				return false;
		} else if (!goodsDueDate.equals(other.goodsDueDate))
			return false;
		if (goodsId == null) {
			if (other.goodsId != null)
				return false;
		} else if (!goodsId.equals(other.goodsId))
			return false;
		if (goodsListDtm == null) {
			if (other.goodsListDtm != null)
				return false;
		} else if (!goodsListDtm.equals(other.goodsListDtm))
			return false;
		if (goodsListPrice == null) {
			if (other.goodsListPrice != null)
				return false;
		} else if (!goodsListPrice.equals(other.goodsListPrice))
			return false;
		if (goodsName == null) {
			if (other.goodsName != null)
				return false;
		} else if (!goodsName.equals(other.goodsName))
			return false;
		if (goodsPrice == null) {
			if (other.goodsPrice != null)
				return false;
		} else if (!goodsPrice.equals(other.goodsPrice))
			return false;
		if (goodsStatus == null) {
			if (other.goodsStatus != null)
				return false;
		} else if (!goodsStatus.equals(other.goodsStatus))
			return false;
		if (shop == null) {
			if (other.shop != null)
				return false;
		} else if (!shop.equals(other.shop))
			return false;
		return true;
	}

	/**
	 * Leaves out the cover bytes and the lazy deals set. It prints the shop, category and
	 * attachments through their own toString.
	 */
	@Override
	public String toString() {
		return new StringBuilder().append("Goods [goodsId=").append(goodsId)
				.append(", shop=").append(shop).append(", goodsCategory=")
				.append(goodsCategory).append(", goodsName=").append(goodsName)
				.append(", goodsDescription=").append(goodsDescription)
				.append(", goodsAvailable=").append(goodsAvailable)
				.append(", goodsListPrice=").append(goodsListPrice)
				.append(", goodsPrice=").append(goodsPrice)
				.append(", goodsChargeUnit=").append(goodsChargeUnit)
				.append(", goodsDueDate=").append(goodsDueDate)
				.append(", createDtm=").append(createDtm)
				.append(", goodsStatus=").append(goodsStatus)
				.append(", goodsListDtm=").append(goodsListDtm)
				.append(", goodsAttachments=")
				.append(goodsAttachments).append("]").toString();
	}

}
