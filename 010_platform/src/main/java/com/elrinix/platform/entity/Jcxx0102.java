/*
 * Maps a row of jcxx0102 keyed by jcxx010201, a caller-assigned string of at most two characters,
 * together with a name of up to 30 characters and an is_default flag.
 */
package com.elrinix.platform.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 校区
 *
 * The id is the campus number jcxx010201 (1-2 characters).
 */
@Entity
@Table(name = "jcxx0102")
public class Jcxx0102 implements Serializable {

	private static final long serialVersionUID = 1L;

	private String jcxx010201; // 校区号
	private String jcxx010202; // 校区名称
	/**
	 * Starts as FALSE, so a new instance persisted without setIsDefault stores false instead of
	 * null; calling setIsDefault(null) still clears it.
	 */
	private Boolean isDefault = Boolean.FALSE; // 是否默认校区

	public Jcxx0102() {
		super();
	}

	/**
	 * Sets the key and the name and leaves isDefault at its FALSE default.
	 */
	public Jcxx0102(String jcxx010201, String jcxx010202) {
		super();
		this.jcxx010201 = jcxx010201;
		this.jcxx010202 = jcxx010202;
	}

	/** 校区号 **/
	@Id
	@Column(name = "jcxx010201", nullable = false, length = 2, unique = true)
	public String getJcxx010201() {
		return this.jcxx010201;
	}

	public void setJcxx010201(String jcxx010201) {
		this.jcxx010201 = jcxx010201;
	}

	/** 校区名称 **/
	@Column(name = "jcxx010202", length = 30)
	public String getJcxx010202() {
		return this.jcxx010202;
	}

	public void setJcxx010202(String jcxx010202) {
		this.jcxx010202 = jcxx010202;
	}

	/** 是否默认校区 **/
	@Column(name = "is_default")
	public Boolean getIsDefault() {
		return this.isDefault;
	}

	public void setIsDefault(Boolean isDefault) {
		this.isDefault = isDefault;
	}
}
