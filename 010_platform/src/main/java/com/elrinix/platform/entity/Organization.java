/*
 * Maps an organization node to the organization table, with an integer type code, a parent held as
 * a bare pid, and two collections. The user-role relations are owned by UserOrgRoleRelation, and
 * the courses are joined through organization_zxjx01. JOINED inheritance means a subclass keeps
 * its own columns in a separate table that shares this id, and loading a subclass joins both
 * tables. equals and hashCode use only the five scalar columns, never the collections.
 */
package com.elrinix.platform.entity;

import com.elrinix.platform.common.enums.OrganizationType;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * 组织机构（年级、班级、部门、教研组）
 *
 * The id is assigned by the caller (OrganizationDaoImpl.generateOrgId, grade XML), not generated.
 * Zxxx03 (班级) extends it with JOINED inheritance.
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@Table(name = "organization")
public class Organization implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id; // 机构ID
	private Long pid; // 上级机构ID
	private String name; // 机构名称
	private String description; // 描述
	private Integer orgType; // 机构类型（OrganizationType）
	/**
	 * Starts empty so callers can add without a null check. Because of mappedBy,
	 * UserOrgRoleRelation.organization is the owning side, so only that side's changes are
	 * written. The REMOVE cascade deletes these relations when the organization is removed through
	 * the entity manager, and LAZY loading needs an open session on first access.
	 */
	private Set<UserOrgRoleRelation> userOrgRoles = new HashSet<>(0); // 机构下的用户角色关系
	/**
	 * Fetched eagerly with every organization. The join columns are not updatable, so a link is
	 * changed by removing and adding entries rather than by editing a row.
	 */
	private Set<Zxjx01> zxjx01 = new HashSet<>(0); // 机构（教研组）所教课程

	public Organization() {
		super();
	}

	/**
	 * Builds an instance carrying only its id; every other field stays null and both sets stay
	 * empty.
	 */
	public Organization(Long id) {
		super();
		this.id = id;
	}

	/** 机构ID **/
	@Id
	@Column(name = "id", nullable = false, unique = true)
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/** 上级机构ID **/
	@Column(name = "pid")
	public Long getPid() {
		return this.pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	/** 机构名称 **/
	@Column(name = "name", length = 100)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** 描述 **/
	@Column(name = "description", length = 500)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/** 机构类型（OrganizationType） **/
	@Column(name = "org_type")
	public Integer getOrgType() {
		return this.orgType;
	}

	public void setOrgType(Integer orgType) {
		this.orgType = orgType;
	}

	/**
	 * Stores the enum's code, so setOrgType(type) and setOrgType(type.getCode()) leave the same
	 * value; a null enum clears the column.
	 */
	public void setOrgType(OrganizationType orgType) {
		this.orgType = orgType == null ? null : orgType.getCode();
	}

	/** 机构下的用户角色关系 **/
	@OneToMany(cascade = CascadeType.REMOVE, fetch = FetchType.LAZY, mappedBy = "organization")
	public Set<UserOrgRoleRelation> getUserOrgRoles() {
		return this.userOrgRoles;
	}

	public void setUserOrgRoles(Set<UserOrgRoleRelation> userOrgRoles) {
		this.userOrgRoles = userOrgRoles;
	}

	/** 机构（教研组）所教课程 **/
	@ManyToMany(fetch = FetchType.EAGER)
	@JoinTable(name = "organization_zxjx01", joinColumns = {
			@JoinColumn(name = "org_id", nullable = false, updatable = false) }, inverseJoinColumns = {
					@JoinColumn(name = "zxjx01_id", nullable = false, updatable = false) })
	public Set<Zxjx01> getZxjx01() {
		return this.zxjx01;
	}

	public void setZxjx01(Set<Zxjx01> zxjx01) {
		this.zxjx01 = zxjx01;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The hash covers id, pid, name, description and orgType in that order, so it changes
		// whenever any of them is set. The two sets are left out, so hashing never touches a lazy
		// collection.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((pid == null) ? 0 : pid.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((description == null) ? 0 : description.hashCode());
		result = prime * result + ((orgType == null) ? 0 : orgType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The getClass comparison means an instance of a subclass never equals a plain
		// Organization with the same column values.
		if (getClass() != obj.getClass())
			return false;
		Organization other = (Organization) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (pid == null) {
			if (other.pid != null)
				return false;
		} else if (!pid.equals(other.pid))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		if (orgType == null) {
			if (other.orgType != null)
				return false;
		} else if (!orgType.equals(other.orgType))
			return false;
		return true;
	}
}
