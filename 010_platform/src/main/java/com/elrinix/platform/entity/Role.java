/*
 * Maps a role to the role table with a caller-assigned numeric id, a name, a description, and
 * integer type and status codes. The link to users is the inverse side of a many-to-many owned by
 * the roles property on Jctb0201, so membership is written from that side.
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
 * 角色
 *
 * The id is assigned (0 = administrator, role.xml, subject role = ZXXKC code + 100).
 */
@Entity
@Table(name = "role")
public class Role implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Has no generator, so the id must be set before persisting; reusing an id addresses the same
	 * row.
	 */
	private Long id; // 角色ID
	private String name; // 角色名称
	private String description; // 描述
	/**
	 * Unlike Organization, there is no enum overload here, so callers pass the raw code.
	 */
	private Integer roleType; // 角色类型（RoleType）
	private Integer roleStatus; // 角色状态（RoleStatus）
	/**
	 * Starts empty. As the mappedBy side, changes made only to this set are not stored, and LAZY
	 * loading needs an open session.
	 */
	private Set<Jctb0201> jctb0201s = new HashSet<>(0); // 拥有该角色的用户

	public Role() {
		super();
	}

	/** 角色ID **/
	@Id
	@Column(name = "id", nullable = false, unique = true)
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/** 角色名称 **/
	@Column(name = "name", length = 60)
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

	/** 角色类型（RoleType） **/
	@Column(name = "role_type")
	public Integer getRoleType() {
		return this.roleType;
	}

	public void setRoleType(Integer roleType) {
		this.roleType = roleType;
	}

	/** 角色状态（RoleStatus） **/
	@Column(name = "role_status")
	public Integer getRoleStatus() {
		return this.roleStatus;
	}

	public void setRoleStatus(Integer roleStatus) {
		this.roleStatus = roleStatus;
	}

	/** 拥有该角色的用户 **/
	@ManyToMany(fetch = FetchType.LAZY, mappedBy = "roles")
	public Set<Jctb0201> getJctb0201s() {
		return this.jctb0201s;
	}

	public void setJctb0201s(Set<Jctb0201> jctb0201s) {
		this.jctb0201s = jctb0201s;
	}
}
