/*
 * Maps table zxjx01, a course row keyed by the string jctb010403, with four plain columns and the
 * set of Organization entities linked to it. The key has no generator, so it must be set before
 * the row is saved. Equality and hash code compare the five scalar columns, including the key, and
 * ignore orgs.
 */
package com.elrinix.platform.entity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

/**
 * 课程
 *
 * The id is assigned: zxjx010001 (ZXXKC code) + grade organization id when empty.
 */
@Entity
@Table(name = "zxjx01")
public class Zxjx01 implements Serializable {

	private static final long serialVersionUID = 1L;

	private String jctb010403; // 课程号
	private String jctb010404; // 课程名称
	private String zxjx010001; // 中小学课程代码（ZXXKC）
	private String zxjx010002; // 课程等级（ZXXKCDJ）
	/**
	 * A plain numeric column, not a relation, so no Organization is loaded or checked for it.
	 */
	private Long orgId; // 所属年级ID
	/**
	 * Inverse side of a many-to-many owned by Organization's zxjx01 property (mappedBy), so adding
	 * or removing entries here alone writes nothing to the database; the owning side must change
	 * as well. It is loaded lazily, on first access.
	 */
	private Set<Organization> orgs = new HashSet<>(0); // 开设该课程的机构（教研组）

	public Zxjx01() {
		super();
	}

	/** 课程号 **/
	@Id
	@Column(name = "jctb010403", nullable = false, length = 40, unique = true)
	public String getJctb010403() {
		return this.jctb010403;
	}

	public void setJctb010403(String jctb010403) {
		this.jctb010403 = jctb010403;
	}

	/** 课程名称 **/
	@Column(name = "jctb010404", length = 60)
	public String getJctb010404() {
		return this.jctb010404;
	}

	public void setJctb010404(String jctb010404) {
		this.jctb010404 = jctb010404;
	}

	/** 中小学课程代码（ZXXKC） **/
	@Column(name = "zxjx010001", length = 20)
	public String getZxjx010001() {
		return this.zxjx010001;
	}

	public void setZxjx010001(String zxjx010001) {
		this.zxjx010001 = zxjx010001;
	}

	/** 课程等级（ZXXKCDJ） **/
	@Column(name = "zxjx010002", length = 20)
	public String getZxjx010002() {
		return this.zxjx010002;
	}

	public void setZxjx010002(String zxjx010002) {
		this.zxjx010002 = zxjx010002;
	}

	/** 所属年级ID **/
	@Column(name = "org_id")
	public Long getOrgId() {
		return this.orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	/** 开设该课程的机构（教研组） **/
	@ManyToMany(fetch = FetchType.LAZY, mappedBy = "zxjx01")
	public Set<Organization> getOrgs() {
		return this.orgs;
	}

	public void setOrgs(Set<Organization> orgs) {
		this.orgs = orgs;
	}

	@Override
	public int hashCode() {
		// Starts from 1 and folds in each field as 31 * result + field hash, with null counting as
		// 0; with all five fields null the result is 31^5 = 28629151.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((jctb010403 == null) ? 0 : jctb010403.hashCode());
		result = prime * result + ((jctb010404 == null) ? 0 : jctb010404.hashCode());
		result = prime * result + ((zxjx010001 == null) ? 0 : zxjx010001.hashCode());
		result = prime * result + ((zxjx010002 == null) ? 0 : zxjx010002.hashCode());
		result = prime * result + ((orgId == null) ? 0 : orgId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires an exact class match, so an instance of a subclass never equals a Zxjx01, even
		// with the same column values.
		if (getClass() != obj.getClass())
			return false;
		Zxjx01 other = (Zxjx01) obj;
		// Each field is compared null-safely: both null counts as equal, and only one null counts
		// as different.
		if (jctb010403 == null) {
			if (other.jctb010403 != null)
				return false;
		} else if (!jctb010403.equals(other.jctb010403))
			return false;
		if (jctb010404 == null) {
			if (other.jctb010404 != null)
				return false;
		} else if (!jctb010404.equals(other.jctb010404))
			return false;
		if (zxjx010001 == null) {
			if (other.zxjx010001 != null)
				return false;
		} else if (!zxjx010001.equals(other.zxjx010001))
			return false;
		if (zxjx010002 == null) {
			if (other.zxjx010002 != null)
				return false;
		} else if (!zxjx010002.equals(other.zxjx010002))
			return false;
		if (orgId == null) {
			if (other.orgId != null)
				return false;
		} else if (!orgId.equals(other.orgId))
			return false;
		return true;
	}
}
