/*
 * Embeddable composite key made of a JCTB020120 string and a scequestion_id number. The column
 * mappings sit on the two getters. equals and hashCode both read exactly this pair, so two key
 * objects holding the same pair identify the same row and can stand in for each other in
 * hash-based collections.
 */
package com.elrinix.app.pspmsasdsc.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ScExamQuestionScoreId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String jctb020120;
	private Long scExamQuestionId;

	public ScExamQuestionScoreId() {
	}

	/**
	 * Both columns are declared nullable = false, so a key meant for storage needs both parts set.
	 */
	public ScExamQuestionScoreId(String jctb020120, Long scExamQuestionId) {
		super();
		this.scExamQuestionId = scExamQuestionId;
		this.jctb020120 = jctb020120;
	}

	@Column(name = "JCTB020120", nullable = false, length = 20)
	public String getJctb020120() {
		return this.jctb020120;
	}

	public void setJctb020120(String jctb020120) {
		this.jctb020120 = jctb020120;
	}

	@Column(name = "scequestion_id", nullable = false)
	public Long getScExamQuestionId() {
		return this.scExamQuestionId;
	}

	public void setScExamQuestionId(Long scExamQuestionId) {
		this.scExamQuestionId = scExamQuestionId;
	}

	@Override
	public int hashCode() {
		// The string part is mixed in first, then the number. With both parts null the result is
		// 31 * (31 * 1 + 0) + 0 = 961, and equal keys always hash alike because equals checks the
		// same two fields.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((jctb020120 == null) ? 0 : jctb020120.hashCode());
		result = prime * result + ((scExamQuestionId == null) ? 0 : scExamQuestionId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// This is an exact class match, so an instance of a subclass never equals an instance of
		// this class, even with the same pair.
		if (getClass() != obj.getClass())
			return false;
		ScExamQuestionScoreId other = (ScExamQuestionScoreId) obj;
		if (jctb020120 == null) {
			if (other.jctb020120 != null)
				return false;
		} else if (!jctb020120.equals(other.jctb020120))
			return false;
		if (scExamQuestionId == null) {
			if (other.scExamQuestionId != null)
				return false;
		} else if (!scExamQuestionId.equals(other.scExamQuestionId))
			return false;
		return true;
	}

}
