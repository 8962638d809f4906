/*
 * Persists one message category row through JPA property access, since the mapping annotations sit
 * on the getters rather than the fields. Each category carries a parent id, a name, a sort order,
 * two lazily loaded logo blobs, limit flags and view-type codes. It also holds four lazily loaded
 * child sets that point back to it through their messageCategory property and receive every
 * cascaded operation. The constructors fill different subsets of these values, while equals,
 * hashCode and toString work on a fixed subset that leaves out the view fields and the child sets.
 */
package cn.brararia.educationalconnector.message.entity;

import cn.brararia.educationalconnector.common.enums.MessageViewType;
import cn.brararia.educationalconnector.common.utilities.DateUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Arrays;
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
 * MessageCategory entity.
 */
@Entity
@Table(name = "message_category")
public class MessageCategory implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key with no generator, so callers supply it through a constructor or setCategoryId
	 * before saving.
	 */
	private Integer categoryId;

	private Integer categoryPid;
	
	private String categoryName;
	
	/**
	 * Marked transient only for Java serialization; the logo bytes are still persisted, because
	 * the provider reads them through the annotated getters.
	 */
	private transient byte[] categoryLogoMp;
	
	private transient byte[] categoryLogoPc;
	
	/**
	 * Set to true by every constructor except the default and one-argument ones, which leave it
	 * null.
	 */
	private Boolean publishLimit;

	private Short receiverLimit;// 是否限制用户，用户类型和角色.即可发送范围为用户;角色;用户类型
	
	private Short viewUserTypeLimit;// 是否限制用户，用户类型和角色.即查看范围为用户;角色;用户类型

	private Short viewRoleLimit;
	
	/**
	 * Initialised from DateUtils.getCurrentTimestamp() whenever an instance is built, including
	 * when the provider builds one to load a row, after which the setter replaces it with the
	 * stored column value.
	 */
	private Timestamp lastestModifyDtm = DateUtils.getCurrentTimestamp();

	private Integer sendViewType;
	
	/**
	 * Defaults to the NOTICE code, so constructors that take no messageViewType argument keep that
	 * value.
	 */
	private Integer messageViewType = MessageViewType.NOTICE.getCode();//显示类型:公告或Banner
	
	private Integer sort;

	/**
	 * Property name kept as a string; it must match the lastestModifyDtm field and getter, so
	 * renaming the property means updating this constant too.
	 */
	public static final String PROP_LASTEST_MODIFY_DTM = "lastestModifyDtm";

	// Constructors

	/** default constructor */
	public MessageCategory() {
	}
	
	/**
	 * Builds a shell holding only the id; publishLimit, sendViewType and the other values stay
	 * null apart from the field defaults.
	 */
	public MessageCategory(
			Integer categoryId) {
		this.categoryId = categoryId;
	}

	/**
	 * Sets publishLimit to true and leaves viewUserTypeLimit and viewRoleLimit null, while
	 * messageViewType keeps the NOTICE default.
	 */
	public MessageCategory(
			Integer categoryPid,
			Integer categoryId,
			String categoryName,
			Integer sort,
			Integer sendViewType,
			Short receiverLimit,
			byte[] categoryLogoPc,
			byte[] categoryLogoMp) {
		this.categoryPid = categoryPid;
		this.categoryId = categoryId;
		this.categoryName = categoryName;
		this.sort = sort;
		this.categoryLogoPc = categoryLogoPc;
		this.categoryLogoMp = categoryLogoMp;
		this.sendViewType = sendViewType;
		this.receiverLimit = receiverLimit;
		this.publishLimit = true;
	}

	/**
	 * Same as the eight-argument form but overrides messageViewType. It differs from the next
	 * constructor only in the type of its last argument, so an int or Integer value selects this
	 * one and a Short selects the viewUserTypeLimit one. A bare null literal matches both and
	 * needs a cast.
	 */
	public MessageCategory(
			Integer categoryPid,
			Integer categoryId,
			String categoryName,
			Integer sort,
			Integer sendViewType,
			Short receiverLimit,
			byte[] categoryLogoPc,
			byte[] categoryLogoMp,
			Integer messageViewType) {
		this.categoryPid = categoryPid;
		this.categoryId = categoryId;
		this.categoryName = categoryName;
		this.sort = sort;
		this.categoryLogoPc = categoryLogoPc;
		this.categoryLogoMp = categoryLogoMp;
		this.sendViewType = sendViewType;
		this.receiverLimit = receiverLimit;
		this.publishLimit = true;
		this.messageViewType = messageViewType;
	}

	/**
	 * Sets viewUserTypeLimit on top of the eight-argument values; messageViewType stays at the
	 * NOTICE default.
	 */
	public MessageCategory(
			Integer categoryPid,
			Integer categoryId,
			String categoryName,
			Integer sort,
			Integer sendViewType,
			Short receiverLimit,
			byte[] categoryLogoPc,
			byte[] categoryLogoMp,
			Short viewUserTypeLimit) {
		this.categoryPid = categoryPid;
		this.categoryId = categoryId;
		this.categoryName = categoryName;
		this.sort = sort;
		this.categoryLogoPc = categoryLogoPc;
		this.categoryLogoMp = categoryLogoMp;
		this.sendViewType = sendViewType;
		this.receiverLimit = receiverLimit;
		this.publishLimit = true;
		this.viewUserTypeLimit = viewUserTypeLimit;
	}

	/**
	 * Combines both optional values. viewRoleLimit is the only mapped scalar that no constructor
	 * sets, apart from lastestModifyDtm, which has its own default.
	 */
	public MessageCategory(
			Integer categoryPid,
			Integer categoryId,
			String categoryName,
			Integer sort,
			Integer sendViewType,
			Short receiverLimit,
			byte[] categoryLogoPc,
			byte[] categoryLogoMp,
			Short viewUserTypeLimit,
			Integer messageViewType) {
		this.categoryPid = categoryPid;
		this.categoryId = categoryId;
		this.categoryName = categoryName;
		this.sort = sort;
		this.categoryLogoPc = categoryLogoPc;
		this.categoryLogoMp = categoryLogoMp;
		this.sendViewType = sendViewType;
		this.receiverLimit = receiverLimit;
		this.publishLimit = true;
		this.viewUserTypeLimit = viewUserTypeLimit;
		this.messageViewType = messageViewType;
	}

	// Property accessors

	@Id
	@Column(name = "category_id", unique = true, nullable = false)
	public Integer getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Integer categoryId) {
		this.categoryId = categoryId;
	}

	@Column(name = "category_pid")
	public Integer getCategoryPid() {
		return categoryPid;
	}

	public void setCategoryPid(Integer categoryPid) {
		this.categoryPid = categoryPid;
	}

	@Column(name = "category_name", length = 20)
	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	/**
	 * Lazy basic fetching lets the provider defer reading the blob until the getter is used, where
	 * the provider supports it; the PC logo below is mapped the same way.
	 */
	@Lob
	@Basic(fetch = FetchType.LAZY)
	@Column(name = "category_logo_mp")
	public byte[] getCategoryLogoMp() {
		return this.categoryLogoMp;
	}

	public void setCategoryLogoMp(byte[] categoryLogoMp) {
		this.categoryLogoMp = categoryLogoMp;
	}

	@Lob
	@Basic(fetch = FetchType.LAZY)
	@Column(name = "category_logo_pc")
	public byte[] getCategoryLogoPc() {
		return this.categoryLogoPc;
	}

	public void setCategoryLogoPc(byte[] categoryLogoPc) {
		this.categoryLogoPc = categoryLogoPc;
	}
	
	@Column(name = "publish_limit")
	public Boolean getPublishLimit() {
		return publishLimit;
	}

	public void setPublishLimit(Boolean publishLimit) {
		this.publishLimit = publishLimit;
	}

	@Column(name = "receiver_limit")
	public Short getReceiverLimit() {
		return receiverLimit;
	}

	public void setReceiverLimit(Short receiverLimit) {
		this.receiverLimit = receiverLimit;
	}

	@Column(name = "view_usertype_limit")
	public Short getViewUserTypeLimit() {
		return viewUserTypeLimit;
	}

	public void setViewUserTypeLimit(Short viewUserTypeLimit) {
		this.viewUserTypeLimit = viewUserTypeLimit;
	}

	@Column(name = "view_role_limit")
	public Short getViewRoleLimit() {
		return viewRoleLimit;
	}

	public void setViewRoleLimit(Short viewRoleLimit) {
		this.viewRoleLimit = viewRoleLimit;
	}
	
	@Column(name = "lastest_modify_dtm")
	public Timestamp getLastestModifyDtm() {
		return lastestModifyDtm;
	}

	public void setLastestModifyDtm(Timestamp lastestModifyDtm) {
		this.lastestModifyDtm = lastestModifyDtm;
	}
	
	/**
	 * The column is declared not nullable, and the default and one-argument constructors leave
	 * this value null, so set it before the entity is written.
	 */
	@Column(name = "send_view_type", nullable = false)
	public Integer getSendViewType() {
		return sendViewType;
	}

	public void setSendViewType(Integer sendViewType) {
		this.sendViewType = sendViewType;
	}
	
	@Column(name = "message_view_type", nullable = false)
	public Integer getMessageViewType() {
		return messageViewType;
	}

	public void setMessageViewType(Integer messageViewType) {
		this.messageViewType = messageViewType;
	}
	
	@Column(name = "sort")
	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}
	
	/**
	 * Excluded from fastjson output, so serialising a category does not walk this lazy set.
	 * mappedBy means the child's messageCategory property owns the join, and cascade ALL carries
	 * persist, merge and remove down to the children. The three sets below follow the same
	 * pattern.
	 */
	@JSONField(serialize = false)
	@OneToMany(cascade = CascadeType.ALL,fetch = FetchType.LAZY,mappedBy = "messageCategory")
	public Set<MessageCategoryUserLimit> getMessageCategoryUserLimits() {
		return messageCategoryUserLimits;
	}

	public void setMessageCategoryUserLimits(
			Set<MessageCategoryUserLimit> messageCategoryUserLimits) {
		this.messageCategoryUserLimits = messageCategoryUserLimits;
	}

	@JSONField(serialize = false)
	@OneToMany(cascade = CascadeType.ALL,fetch = FetchType.LAZY,mappedBy = "messageCategory")
	public Set<MessageCategoryUserTypeLimit> getMessageCategoryUserTypeLimits() {
		return messageCategoryUserTypeLimits;
	}

	public void setMessageCategoryUserTypeLimits(
			Set<MessageCategoryUserTypeLimit> messageCategoryUserTypeLimits) {
		this.messageCategoryUserTypeLimits = messageCategoryUserTypeLimits;
	}

	@JSONField(serialize = false)
	@OneToMany(cascade = CascadeType.ALL,fetch = FetchType.LAZY,mappedBy = "messageCategory")
	public Set<MessageCategoryRoleLimit> getMessageCategoryRoleLimits() {
		return messageCategoryRoleLimits;
	}

	public void setMessageCategoryRoleLimits(
			Set<MessageCategoryRoleLimit> messageCategoryRoleLimits) {
		this.messageCategoryRoleLimits = messageCategoryRoleLimits;
	}
	
	@JSONField(serialize = false)
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "messageCategory")
	public Set<MessageInfo> getMessageInfos() {
		return messageInfos;
	}

	public void setMessageInfos(Set<MessageInfo> messageInfos) {
		this.messageInfos = messageInfos;
	}

	/**
	 * These sets start empty, so a new category returns an empty set from these getters until a
	 * setter replaces it, possibly with null. transient keeps them out of Java serialization, not
	 * out of the mapping.
	 */
	private transient Set<MessageCategoryUserLimit> messageCategoryUserLimits = new HashSet<MessageCategoryUserLimit>(0);
	
	private transient Set<MessageCategoryUserTypeLimit> messageCategoryUserTypeLimits = new HashSet<MessageCategoryUserTypeLimit>(0);
	
	private transient Set<MessageCategoryRoleLimit> messageCategoryRoleLimits = new HashSet<MessageCategoryRoleLimit>(0);

	private transient Set<MessageInfo> messageInfos = new HashSet<MessageInfo>(0);

	/**
	 * Hashes the same seven values that equals compares, with the logo arrays hashed by content
	 * and null fields counting as 0. Changing any of them while the object sits in a hash-based
	 * set leaves it under the wrong bucket.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((categoryId == null) ? 0 : categoryId.hashCode());
		result = prime * result + Arrays.hashCode(categoryLogoMp);
		result = prime * result + Arrays.hashCode(categoryLogoPc);
		result = prime * result
				+ ((categoryName == null) ? 0 : categoryName.hashCode());
		result = prime * result
				+ ((categoryPid == null) ? 0 : categoryPid.hashCode());
		result = prime * result
				+ ((publishLimit == null) ? 0 : publishLimit.hashCode());
		result = prime * result
				+ ((receiverLimit == null) ? 0 : receiverLimit.hashCode());
		result = prime * result + ((sort == null) ? 0 : sort.hashCode());
		return result;
	}

	/**
	 * Compares id, both logos by byte content, name, parent id, publishLimit, receiverLimit and
	 * sort. Two categories that differ only in view types, viewRoleLimit, timestamp or child sets
	 * are therefore equal. The getClass check stops a subclass instance from equalling a base
	 * instance.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MessageCategory other = (MessageCategory) obj;
		if (categoryId == null) {
			if (other.categoryId != null)
				return false;
		} else if (!categoryId.equals(other.categoryId))
			return false;
		if (!Arrays.equals(categoryLogoMp, other.categoryLogoMp))
			return false;
		if (!Arrays.equals(categoryLogoPc, other.categoryLogoPc))
			return false;
		if (categoryName == null) {
			if (other.categoryName != null)
				return false;
		} else if (!categoryName.equals(other.categoryName))
			return false;
		if (categoryPid == null) {
			if (other.categoryPid != null)
				return false;
		} else if (!categoryPid.equals(other.categoryPid))
			return false;
		if (publishLimit == null) {
			if (other.publishLimit != null)
				return false;
		} else if (!publishLimit.equals(other.publishLimit))
			return false;
		if (receiverLimit == null) {
			if (other.receiverLimit != null)
				return false;
		} else if (!receiverLimit.equals(other.receiverLimit))
			return false;
		if (sort == null) {
			if (other.sort != null)
				return false;
		} else if (!sort.equals(other.sort))
			return false;
		return true;
	}

	/**
	 * Prints the logos as full byte lists through Arrays.toString, which can make the output long,
	 * and leaves out the view fields and the child sets.
	 */
	@Override
	public String toString() {
		return new StringBuilder()
				.append("MessageCategory [categoryId=").append(categoryId)
				.append(", categoryPid=").append(categoryPid)
				.append(", categoryName=").append(categoryName)
				.append(", categoryLogoMp=")
				.append(Arrays.toString(categoryLogoMp))
				.append(", categoryLogoPc=")
				.append(Arrays.toString(categoryLogoPc))
				.append(", publishLimit=").append(publishLimit)
				.append(", receiverLimit=").append(receiverLimit)
				.append(", sort=")
						.append(sort).append("]")
				.toString();
	}
}
