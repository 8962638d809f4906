/*
 * Holds one message category as a JPA entity in the oa_message_classification table. It stores the
 * category's display name and ordering value, who reviews and who may publish in it, and a set of
 * Boolean switches for what messages in the category allow. The mapping annotations sit on the
 * getters, so the provider uses property access and reads and writes state through each
 * getter/setter pair rather than through the fields. Field initialisers give each new instance its
 * defaults before any constructor body runs. equals, hashCode and toString each cover all fifteen
 * instance fields.
 */
package com.elrinix.app.pspmsaoa.message.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 消息分类信息 PO Model
 */
@Entity
@Table(name = "oa_message_classification")
public class MessageClassification implements Serializable {
    /**
     * The class is Serializable, so changing this value makes instances serialized under the old
     * value unreadable.
     */
    private static final long serialVersionUID = 1L;

    /* Fields */
    private Long id; // ID
    private String name; // 名称
    /**
     * Defaults to 0, so an instance from the no-argument constructor already has a value for the
     * non-null sort column. Both argument constructors overwrite it with whatever is passed, null
     * included.
     */
    private Integer sort = 0; // 排序
    /**
     * Starts false, matching the non-null is_review column.
     */
    private Boolean isReview = false;// 是否审核
    /**
     * Stored in review_usernames, nullable and at most 500 characters, unlike the Boolean
     * switches, which are all non-null.
     */
    private String reviewUsernames;// 审核人用户名
    /**
     * Mapped to the column review_roles, as the getter's annotation declares, not to a column
     * named after the field.
     */
    private String reviewRoleIds;// 审核人角色ID
    /**
     * Stored in publish_usernames. Under property access this exact accessor spelling is also the
     * persistent property name, so renaming the getter renames the property.
     */
    private String publishUsesrnames;// 发布人用户名
    /**
     * Mapped to the column publish_roles.
     */
    private String publishRoleIds;// 发布人用户角色ID
    // 以下是各种权限
    private Boolean canForward = false; // 是否可以转发
    /**
     * Starts false like canForward above it, while the five switches below start true. All seven
     * permission switches map to non-null columns.
     */
    private Boolean canReply = false; // 是否可以回复
    private Boolean canChooseReceiver = true; // 是否可选择接收者
    private Boolean canAnonymous = true; // 是否可匿名发布
    private Boolean canTop = true; // 是否可置顶
    private Boolean canOpenReceiver = true; // 是否可见公开接收人
    private Boolean canModify = true; // 是否可修改

    /* Property names */
    public static final String PROPERTY_SORT = "sort";
    /**
     * Both constants equal property names derived from getSort and getId. They stay correct only
     * while those accessors keep their names.
     */
    public static final String PROPERTY_ID = "id";

    /** Constructors */
    public MessageClassification() {
    }

    /**
     * Sets only name and sort. Every other field keeps its initialiser, so the result is
     * unreviewed, has forward and reply off, has the other five switches on, and has null reviewer
     * and publisher strings.
     */
    public MessageClassification(String name, Integer sort) {
        this.name = name;
        this.sort = sort;
    }

    /**
     * Takes nine positional values, seven of them Boolean, so argument order must match exactly.
     * canModify is not a parameter and keeps its default true, and the four reviewer and publisher
     * strings stay null.
     */
    public MessageClassification(String name, Integer sort, Boolean isReview,
            Boolean canForward, Boolean canReply, Boolean canChooseReceiver,
            Boolean canAnonymous, Boolean canTop, Boolean canOpenReceiver) {
        this.name = name;
        this.sort = sort;
        this.isReview = isReview;
        this.canForward = canForward;
        this.canReply = canReply;
        this.canChooseReceiver = canChooseReceiver;
        this.canAnonymous = canAnonymous;
        this.canTop = canTop;
        this.canOpenReceiver = canOpenReceiver;
    }

    /**
     * id is null on new instances until the provider generates it under GenerationType.AUTO, which
     * leaves the concrete strategy to the provider and database. The provider calls setId through
     * property access.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "id", unique = true, nullable = false)
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Non-null and limited to 200 characters.
     */
    @Column(name = "name", nullable = false, length = 200)
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "sort", nullable = false)
    public Integer getSort() {
        return this.sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    @Column(name = "is_review", nullable = false)
    public Boolean getIsReview() {
        return isReview;
    }

    public void setIsReview(Boolean isReview) {
        this.isReview = isReview;
    }

    @Column(name = "review_usernames", length = 500)
    public String getReviewUsernames() {
        return reviewUsernames;
    }

    public void setReviewUsernames(String reviewUsernames) {
        this.reviewUsernames = reviewUsernames;
    }

    @Column(name = "review_roles", length = 500)
    public String getReviewRoleIds() {
        return reviewRoleIds;
    }

    public void setReviewRoleIds(String reviewRoleIds) {
        this.reviewRoleIds = reviewRoleIds;
    }

    @Column(name = "publish_usernames", length = 500)
    public String getPublishUsesrnames() {
        return publishUsesrnames;
    }

    public void setPublishUsesrnames(String publishUsesrnames) {
        this.publishUsesrnames = publishUsesrnames;
    }

    @Column(name = "publish_roles", length = 500)
    public String getPublishRoleIds() {
        return publishRoleIds;
    }

    public void setPublishRoleIds(String publishRoleIds) {
        this.publishRoleIds = publishRoleIds;
    }

    @Column(name = "can_forward", nullable = false)
    public Boolean getCanForward() {
        return canForward;
    }

    public void setCanForward(Boolean canForward) {
        this.canForward = canForward;
    }

    @Column(name = "can_reply", nullable = false)
    public Boolean getCanReply() {
        return canReply;
    }

    public void setCanReply(Boolean canReply) {
        this.canReply = canReply;
    }

    @Column(name = "can_choose_receiver", nullable = false)
    public Boolean getCanChooseReceiver() {
        return canChooseReceiver;
    }

    public void setCanChooseReceiver(Boolean canChooseReceiver) {
        this.canChooseReceiver = canChooseReceiver;
    }

    @Column(name = "can_anonymous", nullable = false)
    public Boolean getCanAnonymous() {
        return canAnonymous;
    }

    public void setCanAnonymous(Boolean canAnonymous) {
        this.canAnonymous = canAnonymous;
    }

    @Column(name = "can_top", nullable = false)
    public Boolean getCanTop() {
        return canTop;
    }

    public void setCanTop(Boolean canTop) {
        this.canTop = canTop;
    }

    @Column(name = "can_open_receiver", nullable = false)
    public Boolean getCanOpenReceiver() {
        return canOpenReceiver;
    }

    public void setCanOpenReceiver(Boolean canOpenReceiver) {
        this.canOpenReceiver = canOpenReceiver;
    }

    @Column(name = "can_modify", nullable = false)
    public Boolean getCanModify() {
        return canModify;
    }

    public void setCanModify(Boolean canModify) {
        this.canModify = canModify;
    }

    /**
     * Folds all fifteen fields in a fixed order with multiplier 31, and a null field adds 0.
     * Example: starting from 1 with canAnonymous true, the first step gives 31*1 + 1231
     * (Boolean.TRUE's hash) = 1262. Each later step multiplies the running total by 31 before
     * adding the next field's hash, and int overflow wraps silently. Because id is included, the
     * value differs before and after an id is assigned.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((canAnonymous == null) ? 0 : canAnonymous.hashCode());
        result = prime
                * result
                + ((canChooseReceiver == null) ? 0 : canChooseReceiver
                        .hashCode());
        result = prime * result
                + ((canForward == null) ? 0 : canForward.hashCode());
        result = prime * result
                + ((canModify == null) ? 0 : canModify.hashCode());
        result = prime
                * result
                + ((canOpenReceiver == null) ? 0 : canOpenReceiver.hashCode());
        result = prime * result
                + ((canReply == null) ? 0 : canReply.hashCode());
        result = prime * result + ((canTop == null) ? 0 : canTop.hashCode());
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        result = prime * result + ((isReview == null) ? 0 : isReview.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result
                + ((publishRoleIds == null) ? 0 : publishRoleIds.hashCode());
        result = prime
                * result
                + ((publishUsesrnames == null) ? 0 : publishUsesrnames
                        .hashCode());
        result = prime
                * result
                + ((reviewRoleIds == null) ? 0 : reviewRoleIds.hashCode());
        result = prime
                * result
                + ((reviewUsernames == null) ? 0 : reviewUsernames.hashCode());
        result = prime * result + ((sort == null) ? 0 : sort.hashCode());
        return result;
    }

    /**
     * Equal only when both objects have exactly the same runtime class, so a subclass instance
     * never equals one of this class. Every field must also match. id is compared like any other
     * field, so two unsaved instances with identical settings are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        MessageClassification other = (MessageClassification) obj;
        // Each block follows one rule: a null field matches only a null field, otherwise the
        // wrapper's own equals decides. The first mismatch returns false and the later fields are
        // not checked.
        if (canAnonymous == null) {
            if (other.canAnonymous != null)
                return false;
        } else if (!canAnonymous.equals(other.canAnonymous))
            return false;
        if (canChooseReceiver == null) {
            if (other.canChooseReceiver != null)
                return false;
        } else if (!canChooseReceiver.equals(other.canChooseReceiver))
            return false;
        if (canForward == null) {
            if (other.canForward != null)
                return false;
        } else if (!canForward.equals(other.canForward))
            return false;
        if (canModify == null) {
            if (other.canModify != null)
                return false;
        } else if (!canModify.equals(other.canModify))
            return false;
        if (canOpenReceiver == null) {
            if (other.canOpenReceiver != null)
                return false;
        } else if (!canOpenReceiver.equals(other.canOpenReceiver))
            return false;
        if (canReply == null) {
            if (other.canReply != null)
                return false;
        } else if (!canReply.equals(other.canReply))
            return false;
        if (canTop == null) {
            if (other.canTop != null)
                return false;
        } else if (!canTop.equals(other.canTop))
            return false;
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        if (isReview == null) {
            if (other.isReview != null)
                return false;
        } else if (!isReview.equals(other.isReview))
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        if (publishRoleIds == null) {
            if (other.publishRoleIds != null)
                return false;
        } else if (!publishRoleIds.equals(other.publishRoleIds))
            return false;
        if (publishUsesrnames == null) {
            if (other.publishUsesrnames != null)
                return false;
        } else if (!publishUsesrnames.equals(other.publishUsesrnames))
            return false;
        if (reviewRoleIds == null) {
            if (other.reviewRoleIds != null)
                return false;
        } else if (!reviewRoleIds.equals(other.reviewRoleIds))
            return false;
        if (reviewUsernames == null) {
            if (other.reviewUsernames != null)
                return false;
        } else if (!reviewUsernames.equals(other.reviewUsernames))
            return false;
        if (sort == null) {
            if (other.sort != null)
                return false;
        } else if (!sort.equals(other.sort))
            return false;
        return true;
    }

    /**
     * Prints the fields in declaration order. A null field prints as null through string
     * concatenation, so this never throws on unset fields.
     */
    @Override
    public String toString() {
        return "MessageClassification [id=" + id + ", name=" + name + ", sort="
                + sort + ", isReview=" + isReview + ", reviewUsernames="
                + reviewUsernames + ", reviewRoleIds=" + reviewRoleIds
                + ", publishUsesrnames=" + publishUsesrnames
                + ", publishRoleIds=" + publishRoleIds + ", canForward="
                + canForward + ", canReply=" + canReply
                + ", canChooseReceiver=" + canChooseReceiver
                + ", canAnonymous=" + canAnonymous + ", canTop=" + canTop
                + ", canOpenReceiver=" + canOpenReceiver + ", canModify="
                + canModify + "]";
    }
}
