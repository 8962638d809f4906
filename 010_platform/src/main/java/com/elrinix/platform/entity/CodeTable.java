/*
 * Maps one row of code_table, keyed by the pair held in CodeTableId, with name, pid and
 * description as plain columns. The mapping annotations sit on the getters, so the persistence
 * provider reads and writes state through these accessors.
 */
package com.elrinix.platform.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 代码表（数据字典）
 */
@Entity
@Table(name = "code_table")
public class CodeTable implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Never generated, so callers must set both key parts before persisting. The row is found
	 * again only by an equal CodeTableId.
	 */
	private CodeTableId id; // 联合主键
	private String name; // 名称
	/**
	 * Stored as a plain string of up to 32 characters with no relation mapping, so no parent row
	 * is loaded or checked.
	 */
	private String pid; // 上级代码
	private String description; // 描述

	public CodeTable() {
		super();
	}

	/** 联合主键 **/
	@EmbeddedId
	public CodeTableId getId() {
		return this.id;
	}

	public void setId(CodeTableId id) {
		this.id = id;
	}

	/** 名称 **/
	@Column(name = "name", length = 200)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** 上级代码 **/
	@Column(name = "pid", length = 32)
	public String getPid() {
		return this.pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	/** 描述 **/
	@Column(name = "description", length = 500)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
