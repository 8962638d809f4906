/*
 * Maps a term within a school year to termyear, with a start and an end time. The row's identity
 * is the embedded pair of school year and term ids, and schoolYear and term load the matching
 * SchoolYear and Term eagerly from those same columns.
 */
package com.elrinix.platform.entity;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 学年学期
 *
 * schoolYear and term are read-only views of the id columns; the id decides the row.
 */
@Entity
@Table(name = "termyear")
public class Termyear implements Serializable {

	private static final long serialVersionUID = 1L;

	private TermyearId id; // 联合主键
	/**
	 * Setting this object writes nothing. For a new row, id.schoolYearId alone decides which year
	 * is stored, and this field shows the matching SchoolYear once the entity is read back. The
	 * same holds for term and id.termId.
	 */
	private SchoolYear schoolYear; // 学年
	private Term term; // 学期
	/**
	 * Start and end are independent nullable columns, and nothing here checks that start comes
	 * before end.
	 */
	private Timestamp startTime; // 开始时间
	private Timestamp endTime; // 结束时间

	public Termyear() {
		super();
	}

	/** 联合主键 **/
	@EmbeddedId
	public TermyearId getId() {
		return this.id;
	}

	public void setId(TermyearId id) {
		this.id = id;
	}

	/** 学年 **/
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "school_year_id", nullable = false, insertable = false, updatable = false)
	public SchoolYear getSchoolYear() {
		return this.schoolYear;
	}

	public void setSchoolYear(SchoolYear schoolYear) {
		this.schoolYear = schoolYear;
	}

	/** 学期 **/
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "term_id", nullable = false, insertable = false, updatable = false)
	public Term getTerm() {
		return this.term;
	}

	public void setTerm(Term term) {
		this.term = term;
	}

	/** 开始时间 **/
	@Column(name = "start_time")
	public Timestamp getStartTime() {
		return this.startTime;
	}

	public void setStartTime(Timestamp startTime) {
		this.startTime = startTime;
	}

	/** 结束时间 **/
	@Column(name = "end_time")
	public Timestamp getEndTime() {
		return this.endTime;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}
}
