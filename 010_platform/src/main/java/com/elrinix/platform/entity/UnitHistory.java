package com.elrinix.platform.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 学校历史沿革
 */
@Entity
@Table(name = "unit_history")
public class UnitHistory implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id; // 主键

	public UnitHistory() {
		super();
	}

	/** 主键 **/
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id", nullable = false, unique = true)
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
