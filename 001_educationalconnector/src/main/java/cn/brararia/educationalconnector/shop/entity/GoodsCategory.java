/*
 * Maps one row of the goods_category table to a JPA entity accessed through its getters.
 * Categories form a hierarchy only through a plain parent id column, with no mapped parent
 * relation. Each category owns the Goods that point back to it through goodsCategory, and cascades
 * every operation to them. Equality and hashing use the id, name, parent id and sort value only.
 */
package cn.brararia.educationalconnector.shop.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * GoodsCategory entity. Describes goods category information.
 */
@Entity
@Table(name = "goods_category")
public class GoodsCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 服务类别id
	 */
	private Short goodsCategoryId;
	
	/**
	 * 类别名称
	 */
	private String goodsCategoryName;
	
	/**
	 * 父类别id
	 */
	private Short goodsCategoryPid;
	
	/**
	 * 类别的图标
	 */
	private transient byte[] goodsCategoryLogo;
	
	/**
	 * 排序
	 */
	private Integer goodsCategorySort;
	
	/**
	 * 服务项目
	 */
	private Set<Goods> goodses = new HashSet<Goods>(0);
	
	/**
	 * Hold the property names of the sort and parent id fields, so callers can name those
	 * properties as strings. They must be kept in step if the fields are renamed.
	 */
	public static final String PROP_SORT = "goodsCategorySort";
	
	public static final String PROP_PID = "goodsCategoryPid";

	public GoodsCategory() {
	}

	/**
	 * Sets only the id and the name, the two columns marked not-null.
	 */
	public GoodsCategory(Short goodsCategoryId, String goodsCategoryName) {
		super();
		this.goodsCategoryId = goodsCategoryId;
		this.goodsCategoryName = goodsCategoryName;
	}

	/**
	 * Stores the goods set as given, so a null argument leaves getGoodses returning null.
	 */
	public GoodsCategory(Short goodsCategoryId, String goodsCategoryName, 
			Short goodsCategoryPid, byte[] goodsCategoryLogo, 
			Integer goodsCategorySort, Set<Goods> goodses) {
		super();
		this.goodsCategoryId = goodsCategoryId;
		this.goodsCategoryName = goodsCategoryName;
		this.goodsCategoryPid = goodsCategoryPid;
		this.goodsCategoryLogo = goodsCategoryLogo;
		this.goodsCategorySort = goodsCategorySort;
		this.goodses = goodses;
	}

	/**
	 * Uses a Short key with no generator, so the caller assigns ids, and they are limited to
	 * -32768..32767.
	 */
	@Id
	@Column(name = "goods_category_id", unique = true, nullable = false)
	public Short getGoodsCategoryId() {
		return goodsCategoryId;
	}

	public void setGoodsCategoryId(Short goodsCategoryId) {
		this.goodsCategoryId = goodsCategoryId;
	}

	/**
	 * The name may hold at most 10 characters.
	 */
	@Column(name = "goods_category_name", nullable = false, length = 10)
	public String getGoodsCategoryName() {
		return goodsCategoryName;
	}

	public void setGoodsCategoryName(String goodsCategoryName) {
		this.goodsCategoryName = goodsCategoryName;
	}
	
	/**
	 * The parent is kept as a raw id, so the provider neither loads nor checks the parent row.
	 */
	@Column(name = "goods_category_pid")
	public Short getGoodsCategoryPid() {
		return goodsCategoryPid;
	}

	public void setGoodsCategoryPid(Short goodsCategoryPid) {
		this.goodsCategoryPid = goodsCategoryPid;
	}

	/**
	 * Fetched lazily as a large object. The field is transient, so Java serialization of a
	 * category drops the logo.
	 */
	@Lob
	@Basic(fetch = FetchType.LAZY)
	@Column(name = "goods_category_logo")
	public byte[] getGoodsCategoryLogo() {
		return goodsCategoryLogo;
	}
	
	public void setGoodsCategoryLogo(byte[] goodsCategoryLogo) {
		this.goodsCategoryLogo = goodsCategoryLogo;
	}

	@Column(name = "goods_category_sort")
	public Integer getGoodsCategorySort() {
		return goodsCategorySort;
	}

	public void setGoodsCategorySort(Integer goodsCategorySort) {
		this.goodsCategorySort = goodsCategorySort;
	}

	/**
	 * fastjson skips this set, so category output does not follow Goods back to their category and
	 * does not load the lazy set. Because cascade is ALL, removing a category removes its goods,
	 * and through them their attachments and deals.
	 */
	@JSONField(serialize = false)
	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "goodsCategory")
	public Set<Goods> getGoodses() {
		return goodses;
	}

	public void setGoodses(Set<Goods> goodses) {
		this.goodses = goodses;
	}

	/**
	 * Worked example: with id 1 and the other three fields null, the result goes 31*1+1=32, then
	 * 992, then 30752, then 953312. The logo and goods are not hashed, so hashing never touches
	 * the lazy collection.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((goodsCategoryId == null) ? 0 : goodsCategoryId.hashCode());
		result = prime * result + ((goodsCategoryName == null) ? 0 : goodsCategoryName.hashCode());
		result = prime * result + ((goodsCategoryPid == null) ? 0 : goodsCategoryPid.hashCode());
		result = prime * result + ((goodsCategorySort == null) ? 0 : goodsCategorySort.hashCode());
		return result;
	}

	/**
	 * Compares the same four fields as hashCode and requires the exact same class.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		GoodsCategory other = (GoodsCategory) obj;
		if (goodsCategoryId == null) {
			if (other.goodsCategoryId != null)
				return false;
		} else if (!goodsCategoryId.equals(other.goodsCategoryId))
			return false;
		if (goodsCategoryName == null) {
			if (other.goodsCategoryName != null)
				return false;
		} else if (!goodsCategoryName.equals(other.goodsCategoryName))
			return false;
		if (goodsCategoryPid == null) {
			if (other.goodsCategoryPid != null)
				return false;
		} else if (!goodsCategoryPid.equals(other.goodsCategoryPid))
			return false;
		if (goodsCategorySort == null) {
			if (other.goodsCategorySort != null)
				return false;
		} else if (!goodsCategorySort.equals(other.goodsCategorySort))
			return false;
		return true;
	}

	/**
	 * Leaves out the logo and the goods set, so printing a category does not recurse back into
	 * Goods.toString.
	 */
	@Override
	public String toString() {
		return new StringBuilder().append("GoodsCategory [goodsCategoryId=")
				.append(goodsCategoryId).append(", goodsCategoryName=")
				.append(goodsCategoryName).append(", goodsCategoryPid=")
				.append(goodsCategoryPid)
				.append(", goodsCategorySort=").append(goodsCategorySort)
				.append("]").toString();
	}

}
