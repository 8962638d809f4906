/*
 * Holds the composite key of Termyear: a school year id plus a term id, each non-null and up to 32
 * characters. Value-based equals and hashCode let the persistence context and hash collections
 * treat two instances with the same pair as one key.
 */
package com.elrinix.platform.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * 学年学期的联合主键
 */
@Embeddable
public class TermyearId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String schoolYearId; // 学年ID
	private String termId; // 学期ID

	public TermyearId() {
		super();
	}

	public TermyearId(String schoolYearId, String termId) {
		super();
		this.schoolYearId = schoolYearId;
		this.termId = termId;
	}

	/** 学年ID **/
	@Column(name = "school_year_id", nullable = false, length = 32)
	public String getSchoolYearId() {
		return this.schoolYearId;
	}

	public void setSchoolYearId(String schoolYearId) {
		this.schoolYearId = schoolYearId;
	}

	/** 学期ID **/
	@Column(name = "term_id", nullable = false, length = 32)
	public String getTermId() {
		return this.termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds both ids with multiplier 31, counting null as 0, giving 31 * (31 +
		// hash(schoolYearId)) + hash(termId).
		result = prime * result + ((schoolYearId == null) ? 0 : schoolYearId.hashCode());
		result = prime * result + ((termId == null) ? 0 : termId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An exact class check, so only another TermyearId can be equal.
		if (getClass() != obj.getClass())
			return false;
		TermyearId other = (TermyearId) obj;
		if (schoolYearId == null) {
			if (other.schoolYearId != null)
				return false;
		} else if (!schoolYearId.equals(other.schoolYearId))
			return false;
		if (termId == null) {
			if (other.termId != null)
				return false;
		} else if (!termId.equals(other.termId))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Gives a readable form such as TermyearId [schoolYearId=a, termId=b]; a null part prints
		// as null.
		return "TermyearId [schoolYearId=" + schoolYearId + ", termId=" + termId + "]";
	}
}
