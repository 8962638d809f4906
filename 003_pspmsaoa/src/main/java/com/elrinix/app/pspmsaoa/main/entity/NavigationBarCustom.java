/*
 * Maps one navigation or side bar entry to oa_navigation_bar_custom and stores its icon as a
 * binary large object. The six-argument constructor sets name, pid, icon, url, type and sort. It
 * leaves id to the provider, status at its shown default and target null. Equality and hash use
 * only the generated id.
 */
package com.elrinix.app.pspmsaoa.main.entity;

import com.elrinix.app.pspmsaoa.main.common.enums.NavigationBarStatus;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * 导航栏/侧边栏目录
 */
@Entity
@Table(name = "oa_navigation_bar_custom")
public class NavigationBarCustom implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	private Long pid;
	private byte[] icon;
	private String url;
	/** NavigationBarType code */
	private Integer type;
	private Integer sort;
	/** NavigationBarStatus code；new bars are shown, since initNavigation sets no status */
	private Integer status = NavigationBarStatus.SHOW.getCode();
	/** 打开方式，如 _blank */
	private String target;

	public NavigationBarCustom() {
	}

	/**
	 * sort arrives as a primitive int and is boxed, so this constructor can never leave it null,
	 * while type may still be null.
	 */
	public NavigationBarCustom(String name, Long pid, byte[] icon, String url, Integer type, int sort) {
		this.name = name;
		this.pid = pid;
		this.icon = icon;
		this.url = url;
		this.type = type;
		this.sort = sort;
	}

	/**
	 * AUTO leaves the choice of id generation to the provider. The id is null until the entity is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "id", unique = true, nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "name", length = 50)
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "pid")
	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	@Lob
	@Column(name = "icon")
	public byte[] getIcon() {
		return icon;
	}

	public void setIcon(byte[] icon) {
		this.icon = icon;
	}

	@Column(name = "url", length = 255)
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Column(name = "type")
	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	@Column(name = "sort")
	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	@Column(name = "status")
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	@Column(name = "target", length = 20)
	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	/**
	 * 31 plus the id's hash, or 31 for a null id. For example, id 7 gives 38.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	/**
	 * Equal only to the same runtime class with an equal id. Two unsaved entries with null ids
	 * count as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		NavigationBarCustom other = (NavigationBarCustom) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
