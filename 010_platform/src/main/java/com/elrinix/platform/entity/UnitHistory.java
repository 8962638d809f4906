/*
 * Maps table unit_history. Each row holds a database-generated id, a change type, the date of the
 * change and its text. The provider reads and writes all of them through the annotated getters and
 * their setters.
 */
package com.elrinix.platform.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 学校历史沿革
 */
@Entity
@Table(name = "unit_history")
public class UnitHistory implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id; // 主键
	private String changeType; // 变更类型（XXBG）
	/**
	 * Mapped with TemporalType.DATE, so only the calendar day is stored; any time of day held in
	 * this Date is lost on save.
	 */
	private Date changeDate; // 变更日期
	private String content; // 变更内容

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

	/**
	 * Leave id null for a new row: with IDENTITY the database assigns it when the insert runs.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/** 变更类型（XXBG） **/
	@Column(name = "change_type", length = 32)
	public String getChangeType() {
		return this.changeType;
	}

	public void setChangeType(String changeType) {
		this.changeType = changeType;
	}

	/** 变更日期 **/
	@Temporal(TemporalType.DATE)
	@Column(name = "change_date")
	public Date getChangeDate() {
		return this.changeDate;
	}

	public void setChangeDate(Date changeDate) {
		this.changeDate = changeDate;
	}

	/** 变更内容 **/
	@Column(name = "content", length = 500)
	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
