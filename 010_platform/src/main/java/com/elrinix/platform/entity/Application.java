/*
 * Maps one row of table application, with the application's type, name, description, address,
 * state codes, versions and expiry time. Each column except the id is nullable, and each is read
 * and written through its annotated getter and setter. Coded states such as type, active, reset
 * and payment are plain Integer values, not enums, so any integer can be stored in them. Identity
 * is compared through the id.
 */
package com.elrinix.platform.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 应用
 *
 * The id is assigned from app.xml. equals/hashCode use the id only.
 */
@Entity
@Table(name = "application")
public class Application implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No generator is declared on this key, so the provider never fills it in; it has to be set
	 * before the entity is persisted.
	 */
	private Long id; // 应用ID
	private Integer appType; // 应用类型（AppType）
	private String name; // 应用名称
	private String description; // 描述
	private String url; // 访问地址
	private Integer active; // 启用状态（ActiveType）
	private String version; // 版本
	private String latestVersion; // 最新版本
	/**
	 * Stored as a full timestamp, date and time together, because of TemporalType.TIMESTAMP on its
	 * getter.
	 */
	private Date limitTime; // 到期时间
	private Integer sourceType; // 来源类型
	private Integer payType; // 付费类型
	private Integer moduleType; // 模块类型
	private Integer reset; // 部署状态（AppResetStatus）
	/**
	 * An Integer rather than a boolean, so null is a state of its own, apart from any stored
	 * value.
	 */
	private Integer showTopBar; // 是否显示顶栏

	public Application() {
		super();
	}

	/** 应用ID **/
	@Id
	@Column(name = "id", nullable = false, unique = true)
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/** 应用类型（AppType） **/
	@Column(name = "app_type")
	public Integer getAppType() {
		return this.appType;
	}

	public void setAppType(Integer appType) {
		this.appType = appType;
	}

	/** 应用名称 **/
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

	/** 访问地址 **/
	@Column(name = "url", length = 255)
	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/** 启用状态（ActiveType） **/
	@Column(name = "active")
	public Integer getActive() {
		return this.active;
	}

	public void setActive(Integer active) {
		this.active = active;
	}

	/** 版本 **/
	@Column(name = "version", length = 32)
	public String getVersion() {
		return this.version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/** 最新版本 **/
	@Column(name = "latest_version", length = 32)
	public String getLatestVersion() {
		return this.latestVersion;
	}

	public void setLatestVersion(String latestVersion) {
		this.latestVersion = latestVersion;
	}

	/** 到期时间 **/
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "limit_time")
	public Date getLimitTime() {
		return this.limitTime;
	}

	public void setLimitTime(Date limitTime) {
		this.limitTime = limitTime;
	}

	/** 来源类型 **/
	@Column(name = "source_type")
	public Integer getSourceType() {
		return this.sourceType;
	}

	public void setSourceType(Integer sourceType) {
		this.sourceType = sourceType;
	}

	/** 付费类型 **/
	@Column(name = "pay_type")
	public Integer getPayType() {
		return this.payType;
	}

	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	/** 模块类型 **/
	@Column(name = "module_type")
	public Integer getModuleType() {
		return this.moduleType;
	}

	public void setModuleType(Integer moduleType) {
		this.moduleType = moduleType;
	}

	/** 部署状态（AppResetStatus） **/
	@Column(name = "reset")
	public Integer getReset() {
		return this.reset;
	}

	public void setReset(Integer reset) {
		this.reset = reset;
	}

	/** 是否显示顶栏 **/
	@Column(name = "show_top_bar")
	public Integer getShowTopBar() {
		return this.showTopBar;
	}

	public void setShowTopBar(Integer showTopBar) {
		this.showTopBar = showTopBar;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only the id feeds the hash, so changing the id of an instance already held in a HashSet
		// or HashMap leaves it in the wrong bucket. A null id hashes to 31.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Needs the exact same class, so an instance of a subclass with the same id is not equal.
		if (getClass() != obj.getClass())
			return false;
		Application other = (Application) obj;
		// Two instances that both have a null id, such as two that have not been saved yet, are
		// equal to each other.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
