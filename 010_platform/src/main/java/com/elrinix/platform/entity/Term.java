/*
 * Maps a term to the term table as a caller-assigned string id of up to 32 characters and a name
 * of up to 60. Termyear refers to it through term_id.
 */
package com.elrinix.platform.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 学期
 *
 * The id is the assigned XQ code.
 */
@Entity
@Table(name = "term")
public class Term implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Never generated, so it must be set before persisting.
	 */
	private String id; // 学期ID
	private String name; // 学期名称

	public Term() {
		super();
	}

	/** 学期ID **/
	@Id
	@Column(name = "id", nullable = false, length = 32, unique = true)
	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/** 学期名称 **/
	@Column(name = "name", length = 60)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
