/*
 * Embeddable composite key for Zxxs0206, made of a JCTB020120 string and the examSubject_id of the
 * owning ScExamSubject. equals and hashCode compare both parts null-safely, so a key can identify
 * a row and serve in hash-based collections.
 */
package com.elrinix.app.pspmsasdsc.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class Zxxs0206Id implements Serializable {

	private static final long serialVersionUID = 1L;
	private String jctb020120;
	/**
	 * Carries the foreign key value itself, because Zxxs0206 writes examSubject_id only through
	 * this field.
	 */
	private Long examSubjectId;

	public Zxxs0206Id() {
	}

	public Zxxs0206Id(String jctb020120, Long examSubjectId) {
		this.jctb020120 = jctb020120;
		this.examSubjectId = examSubjectId;
	}

	@Column(name = "JCTB020120", nullable = false, length = 20)
	public String getJctb020120() {
		return this.jctb020120;
	}

	public void setJctb020120(String jctb020120) {
		this.jctb020120 = jctb020120;
	}

	@Column(name = "examSubject_id", nullable = false)
	public Long getExamSubjectId() {
		return this.examSubjectId;
	}

	public void setExamSubjectId(Long examSubjectId) {
		this.examSubjectId = examSubjectId;
	}

	@Override
	public String toString() {
		return "Zxxs0206Id [jctb020120=" + jctb020120 + ", examSubjectId="
				+ examSubjectId + "]";
	}

	/**
	 * examSubjectId is mixed in first, then jctb020120. For examSubjectId 5 and a null string the
	 * steps are 31 * 1 + 5 = 36, then 31 * 36 + 0 = 1116.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((examSubjectId == null) ? 0 : examSubjectId.hashCode());
		result = prime * result + ((jctb020120 == null) ? 0 : jctb020120.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// This is an exact class match, so a subclass instance with the same two parts is never
		// equal to this key.
		if (getClass() != obj.getClass())
			return false;
		Zxxs0206Id other = (Zxxs0206Id) obj;
		if (examSubjectId == null) {
			if (other.examSubjectId != null)
				return false;
		} else if (!examSubjectId.equals(other.examSubjectId))
			return false;
		if (jctb020120 == null) {
			if (other.jctb020120 != null)
				return false;
		} else if (!jctb020120.equals(other.jctb020120))
			return false;
		return true;
	}

}
