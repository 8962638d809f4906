package com.elrinix.elriNixMobileWeb.vo;

import java.io.Serializable;

/**
 * 手机端的用户组织: one of the user's organisations, with the user's role in it (fastjson writes the getters).
 */
public class UserOrgVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String username;

	private String name;

	private String zzmc;

	private String role;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getZzmc() {
		return zzmc;
	}

	public void setZzmc(String zzmc) {
		this.zzmc = zzmc;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

}
