/*
 * Adds one column, zxjz010108 in table zxjz0101, to the inherited Jctb0201 mapping; it declares no
 * identifier of its own, so the id comes from Jctb0201.
 */
package com.elrinix.platform.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 教职工信息
 *
 * Extends Jctb0201 (JOINED); the id is the inherited jctb020120.
 */
@Entity
@Table(name = "zxjz0101")
public class Zxjz0101 extends Jctb0201 implements Serializable {

	private static final long serialVersionUID = 1L;

	private String zxjz010108; // 姓名

	public Zxjz0101() {
		super();
	}

	/** 姓名 **/
	@Column(name = "zxjz010108", length = 60)
	public String getZxjz010108() {
		return this.zxjz010108;
	}

	public void setZxjz010108(String zxjz010108) {
		this.zxjz010108 = zxjz010108;
	}
}
