/*
 * JPA entity for sc_reason holding a database-generated id, the exam subject, student and teacher
 * ids, a reason of up to 500 characters and a creation timestamp. Every column except id is
 * nullable, and the entity fills none of its fields itself.
 */
package com.elrinix.app.pspmsasdsc.entity;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 成绩修改原因: one row per corrected score, written when a teacher changes a score after entry.
 * examSubjectId is a plain id (no association); the statistics page lists the rows newer than an
 * exam's last statistics run.
 */
@Entity
@Table(name = "sc_reason")
public class ScReason implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Long examSubjectId;
	private String reason;
	private String studentId;
	private String teacherId;
	private Timestamp createDtm;

	public ScReason() {
	}

	/**
	 * IDENTITY lets the database assign the id when the row is inserted, so a new reason is
	 * persisted with its id left null.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id", unique = true, nullable = false)
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * The column is esubject_id, while JPQL queries use the property name examSubjectId.
	 */
	@Column(name = "esubject_id")
	public Long getExamSubjectId() {
		return this.examSubjectId;
	}

	public void setExamSubjectId(Long examSubjectId) {
		this.examSubjectId = examSubjectId;
	}

	@Column(name = "reason", length = 500)
	public String getReason() {
		return this.reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	/**
	 * Student and teacher are plain string ids of up to 20 characters, not associations.
	 */
	@Column(name = "student_id", length = 20)
	public String getStudentId() {
		return this.studentId;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	@Column(name = "teacher_id", length = 20)
	public String getTeacherId() {
		return this.teacherId;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	/**
	 * Length 19 matches yyyy-MM-dd HH:mm:ss, and the caller must set the time.
	 */
	@Column(name = "create_dtm", length = 19)
	public Timestamp getCreateDtm() {
		return this.createDtm;
	}

	public void setCreateDtm(Timestamp createDtm) {
		this.createDtm = createDtm;
	}

	@Override
	public String toString() {
		return "ScReason [id=" + id + ", examSubjectId=" + examSubjectId + ", reason=" + reason
				+ ", studentId=" + studentId + ", teacherId=" + teacherId + ", createDtm=" + createDtm + "]";
	}

}
