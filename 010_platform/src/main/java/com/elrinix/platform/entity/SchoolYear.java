/*
 * Maps a school year to school_year as a caller-assigned string id of up to 32 characters plus a
 * display name of up to 60. Termyear refers to it through school_year_id.
 */
package com.elrinix.platform.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 学年
 *
 * The id is the assigned label, e.g. 2014-2015.
 */
@Entity
@Table(name = "school_year")
public class SchoolYear implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Not generated, so the caller's value is the key.
	 */
	private String id; // 学年ID
	private String name; // 学年名称

	public SchoolYear() {
		super();
	}

	/** 学年ID **/
	@Id
	@Column(name = "id", nullable = false, length = 32, unique = true)
	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/** 学年名称 **/
	@Column(name = "name", length = 60)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
