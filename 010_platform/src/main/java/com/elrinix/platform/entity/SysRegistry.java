/*
 * Maps one key-value setting to sys_registry: a caller-assigned key of up to 64 characters, a
 * value of up to 2000, a display name, an integer type code and a numeric sort order.
 */
package com.elrinix.platform.entity;

import com.elrinix.platform.common.enums.SysRegistryType;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 系统注册表（键值配置）
 *
 * KEY is reserved in MySQL/MariaDB, so key and value use the columns reg_key and reg_value.
 */
@Entity
@Table(name = "sys_registry")
public class SysRegistry implements Serializable {

	private static final long serialVersionUID = 1L;

	private String key; // 键
	private String value; // 值
	private String name; // 名称
	private Integer type; // 类型（SysRegistryType）
	/**
	 * A wrapper type, so a setting without an order stores null, not 0.
	 */
	private Long sort; // 排序

	public SysRegistry() {
		super();
	}

	/**
	 * Sets only the key; value, name, type and sort stay null.
	 */
	public SysRegistry(String key) {
		super();
		this.key = key;
	}

	/** 键 **/
	@Id
	@Column(name = "reg_key", nullable = false, length = 64, unique = true)
	public String getKey() {
		return this.key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/** 值 **/
	@Column(name = "reg_value", length = 2000)
	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/** 名称 **/
	@Column(name = "name", length = 100)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** 类型（SysRegistryType） **/
	@Column(name = "type")
	public Integer getType() {
		return this.type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	/**
	 * Writes the enum's code, so setType(t) and setType(t.getCode()) store the same value; a null
	 * enum clears the type.
	 */
	public void setType(SysRegistryType type) {
		this.type = type == null ? null : type.getCode();
	}

	/** 排序 **/
	@Column(name = "sort")
	public Long getSort() {
		return this.sort;
	}

	public void setSort(Long sort) {
		this.sort = sort;
	}
}
