/*
 * JPA entity for table sc_equestion: one question of an exam subject. A question may sit under a
 * parent question and own child questions, forming a tree through the self-referencing
 * scequestion_id column. It also owns the ScExamQuestionScore rows that point back to it. Mapping
 * is read from the getters, and id is generated by the database on insert.
 */
package com.elrinix.app.pspmsasdsc.entity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

/**
 * 考试的实际的小题
 * 
 */
@Entity
@Table(name = "sc_equestion")
public class ScExamQuestion implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Long id;
	private ScExamSubject examSubject;
	private ScExamQuestion scExamQuestion;
	private String name;
	private String topicScore;//精确到小数点后一位
	private Set<ScExamQuestion> scExamQuestions = new HashSet<>(0);
	private Set<ScExamQuestionScore> scExamQuestionScore = new HashSet<>(0);

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id", unique = true, nullable = false)
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "name", length = 60)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name="topic_score", precision = 5, scale = 1)
	public String getTopicScore() {
		return this.topicScore;
	}

	public void setTopicScore(String topicScore) {
		this.topicScore = topicScore;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "esubject_id", nullable = false)
	public ScExamSubject getExamSubject() {
		return this.examSubject;
	}

	public void setExamSubject(ScExamSubject examSubject) {
		this.examSubject = examSubject;
	}

	/**
	 * The parent link is optional because this join column allows null, unlike esubject_id, which
	 * every question must carry.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "scequestion_id")
	public ScExamQuestion getScExamQuestion() {
		return this.scExamQuestion;
	}

	public void setScExamQuestion(ScExamQuestion scExamQuestion) {
		this.scExamQuestion = scExamQuestion;
	}

	/**
	 * Children are the questions whose scExamQuestion is this one. Cascading ALL means removing a
	 * question removes its whole subtree, and the children come back ordered by id ascending.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "scExamQuestion", cascade = CascadeType.ALL)
	@OrderBy(value="id asc")
	public Set<ScExamQuestion> getScExamQuestions() {
		return this.scExamQuestions;
	}

	public void setScExamQuestions(Set<ScExamQuestion> scExamQuestions) {
		this.scExamQuestions = scExamQuestions;
	}
	
	/**
	 * Same cascade but no ordering. ScExamQuestionScore maps scequestion_id read-only, so a
	 * score's stored question comes from its key, not from membership in this set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "scExamQuestion", cascade = CascadeType.ALL)
	public Set<ScExamQuestionScore> getScExamQuestionScore() {
		return scExamQuestionScore;
	}

	public void setScExamQuestionScore(Set<ScExamQuestionScore> scExamQuestionScore) {
		this.scExamQuestionScore = scExamQuestionScore;
	}

	/**
	 * Prints only id, name and topicScore, leaving out the subject, parent, children and scores.
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("ScExamQuestion [id=");
		builder.append(id);
		builder.append(", name=");
		builder.append(name);
		builder.append(", topicScore=");
		builder.append(topicScore);
		builder.append("]");
		return builder.toString();
	}
	
	
	
	
}
