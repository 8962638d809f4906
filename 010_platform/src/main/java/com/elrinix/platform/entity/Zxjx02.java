package com.elrinix.platform.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 教材
 *
 * The id is an assigned String (the edit/delete pages pass it as a String path variable).
 */
@Entity
@Table(name = "zxjx02")
public class Zxjx02 implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id; // 教材ID
	private String jcbx040125; // 排序字段（倒序）

	public Zxjx02() {
		super();
	}

	/** 教材ID **/
	@Id
	@Column(name = "id", nullable = false, length = 64, unique = true)
	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/** 排序字段（倒序） **/
	@Column(name = "jcbx040125", length = 60)
	public String getJcbx040125() {
		return this.jcbx040125;
	}

	public void setJcbx040125(String jcbx040125) {
		this.jcbx040125 = jcbx040125;
	}
}
