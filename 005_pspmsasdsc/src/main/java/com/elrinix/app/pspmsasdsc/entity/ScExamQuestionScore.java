/*
 * JPA entity for table sc_equestion_score holding one score value per combination of jctb020120
 * and question, keyed by the composite ScExamQuestionScoreId.
 */
package com.elrinix.app.pspmsasdsc.entity;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 学生在一些小题上的得分率(考试后单个小题得分率)
 * 
 */
@Entity
@Table(name = "sc_equestion_score")
public class ScExamQuestionScore implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private ScExamQuestionScoreId id;
	private ScExamQuestion scExamQuestion;
	private String score;
	/**
	 * Both key parts are required, and jctb020120 is limited to 20 characters.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "jctb020120", column = @Column(name = "JCTB020120", nullable = false, length = 20)), 
			@AttributeOverride(name = "scExamQuestionId", column = @Column(name = "scequestion_id", nullable = false)) })
	public ScExamQuestionScoreId getId() {
		return this.id;
	}

	public void setId(ScExamQuestionScoreId id) {
		this.id = id;
	}

	@Column(name = "score", precision = 5, scale = 1)
	public String getScore() {
		return this.score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	/**
	 * scequestion_id is also a key column, so this association is read-only. Because insertable
	 * and updatable are false, the stored value comes only from id.scExamQuestionId, and setting
	 * scExamQuestion alone leaves the row's question unchanged.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "scequestion_id", nullable = false,insertable = false, updatable = false)
	public ScExamQuestion getScExamQuestion() {
		return this.scExamQuestion;
	}

	public void setScExamQuestion(ScExamQuestion scExamQuestion) {
		this.scExamQuestion = scExamQuestion;
	}

}
