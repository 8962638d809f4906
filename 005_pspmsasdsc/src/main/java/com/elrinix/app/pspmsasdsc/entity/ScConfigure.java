package com.elrinix.app.pspmsasdsc.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 成绩设置项: one row per setting, keyed by its code (the enum codes, "qj150…", "qj100…", "qbfb…",
 * "hbfb…", "other_…"), grouped by type ("zp_xq", "zp_xn", "dd_bfb", "dd_fz", "qjf_150", "qjf_100",
 * "qbfb", "hbfb", "other") and ordered by sort within a type. The columns of key and value avoid
 * the SQL words KEY and VALUE.
 */
@Entity
@Table(name = "sc_configure")
public class ScConfigure implements Serializable {

	private static final long serialVersionUID = 1L;

	private String key;
	private String name;
	private String value;
	private String type;
	private Integer sort;

	public ScConfigure() {
	}

	@Id
	@Column(name = "conf_key", unique = true, nullable = false, length = 50)
	public String getKey() {
		return this.key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@Column(name = "name", length = 60)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "conf_value", length = 60)
	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Column(name = "type", length = 20)
	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Column(name = "sort")
	public Integer getSort() {
		return this.sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	@Override
	public String toString() {
		return "ScConfigure [key=" + key + ", name=" + name + ", value=" + value + ", type=" + type
				+ ", sort=" + sort + "]";
	}

}
