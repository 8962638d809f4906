/*
 * Maps one user's home page module setting to oa_personal_module, keyed by a generated id. Each
 * row holds the user, the app, the optional module, viewCount and sort. Equality and hash come
 * from the id alone, so an unsaved setting equals only other unsaved settings of this class.
 */
package com.elrinix.app.pspmsaoa.main.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 个人首页模块设置
 */
@Entity
@Table(name = "oa_personal_module")
public class PersonalModule implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String userId;
	private Long appId;
	/** null for a module that is a whole app */
	private Long moduleId;
	private Integer viewCount;
	private Integer sort;

	public PersonalModule() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "id", unique = true, nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Stored as a string of at most 20 characters, the same length as the user columns of
	 * ApplyInfo and MessageInfo.
	 */
	@Column(name = "user_id", length = 20)
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Column(name = "app_id")
	public Long getAppId() {
		return appId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	@Column(name = "module_id")
	public Long getModuleId() {
		return moduleId;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	@Column(name = "view_count")
	public Integer getViewCount() {
		return viewCount;
	}

	public void setViewCount(Integer viewCount) {
		this.viewCount = viewCount;
	}

	@Column(name = "sort")
	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	/**
	 * The hash is 31 plus the id's hash, and a null id gives 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	/**
	 * Equal only to a PersonalModule with an equal id. Two settings with null ids compare equal,
	 * whatever their user or module.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PersonalModule other = (PersonalModule) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
