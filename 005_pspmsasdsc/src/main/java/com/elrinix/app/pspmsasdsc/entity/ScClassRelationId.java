/*
 * Embeddable key pairing an exam id with a class id; JPA maps it through the annotated getters,
 * and equals and hashCode treat two null ids as equal.
 */
package com.elrinix.app.pspmsasdsc.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of ScClassRelation: one exam and one class (zxxx03). Equality and hash use both
 * fields, so two instances holding the same pair stand for the same row.
 */
@Embeddable
public class ScClassRelationId implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long examId;
	private Long zxxx03Id;

	/**
	 * JPA needs this no-argument constructor to build keys when it loads rows.
	 */
	public ScClassRelationId() {
	}

	@Column(name = "exam_id", nullable = false)
	public Long getExamId() {
		return this.examId;
	}

	public void setExamId(Long examId) {
		this.examId = examId;
	}

	@Column(name = "zxxx03_id", nullable = false)
	public Long getZxxx03Id() {
		return this.zxxx03Id;
	}

	public void setZxxx03Id(Long zxxx03Id) {
		this.zxxx03Id = zxxx03Id;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null id adds 0; examId=1 and zxxx03Id=2 give (31+1)·31+2 = 994.
		result = prime * result + ((examId == null) ? 0 : examId.hashCode());
		result = prime * result + ((zxxx03Id == null) ? 0 : zxxx03Id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The classes must match exactly, so a subclass instance never equals this one.
		if (getClass() != obj.getClass())
			return false;
		ScClassRelationId other = (ScClassRelationId) obj;
		if (examId == null) {
			if (other.examId != null)
				return false;
		} else if (!examId.equals(other.examId))
			return false;
		if (zxxx03Id == null) {
			if (other.zxxx03Id != null)
				return false;
		} else if (!zxxx03Id.equals(other.zxxx03Id))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "ScClassRelationId [examId=" + examId + ", zxxx03Id=" + zxxx03Id + "]";
	}

}
