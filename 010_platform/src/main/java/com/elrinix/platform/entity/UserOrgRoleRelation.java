/*
 * Maps table user_org_role_relation, one row per link from a Jctb0201 to an optional Organization
 * and an optional Role, each held as a many-to-one foreign key. All three links are fetched
 * eagerly, so loading one relation also loads its user, organization and role.
 */
package com.elrinix.platform.entity;

import java.io.Serializable;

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
 * 用户-机构-角色关系
 *
 * equals/hashCode are not overridden: new relations are collected in a HashSet before they have
 * an id, so identity equality keeps them apart.
 */
@Entity
@Table(name = "user_org_role_relation")
public class UserOrgRoleRelation implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id; // 主键
	/**
	 * Required: join column jctb020120 is not nullable, so inserting a relation without a user
	 * fails in the database.
	 */
	private Jctb0201 jctb0201; // 用户
	private Organization organization; // 机构（可为空）
	private Role role; // 角色（可为空）

	public UserOrgRoleRelation() {
		super();
	}

	/** 主键 **/
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id", nullable = false, unique = true)
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/** 用户 **/
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "jctb020120", nullable = false)
	public Jctb0201 getJctb0201() {
		return this.jctb0201;
	}

	public void setJctb0201(Jctb0201 jctb0201) {
		this.jctb0201 = jctb0201;
	}

	/** 机构（可为空） **/
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "org_id")
	public Organization getOrganization() {
		return this.organization;
	}

	public void setOrganization(Organization organization) {
		this.organization = organization;
	}

	/** 角色（可为空） **/
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "role_id")
	public Role getRole() {
		return this.role;
	}

	/**
	 * A null role is stored as a null role_id, as a null organization is stored in org_id; only
	 * the user link is mandatory.
	 */
	public void setRole(Role role) {
		this.role = role;
	}
}
