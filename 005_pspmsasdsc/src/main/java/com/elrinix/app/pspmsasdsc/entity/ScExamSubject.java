/*
 * JPA entity for the sc_examSubject table. Each row belongs to a ScExam through exam_id and owns
 * two child collections, Zxxs0206 rows and ScExamQuestion rows, which map back to it through their
 * examSubject property. The mapping annotations sit on the getters, so the provider reads and
 * writes state through these getter and setter pairs. The database assigns the id on insert, and
 * persist, merge and remove cascade from a subject to both child sets. toString, equals and
 * hashCode use only the scalar columns, so none of them touches the exam or the child sets.
 */
package com.elrinix.app.pspmsasdsc.entity;

import com.elrinix.app.pspmsasdsc.common.enums.ScInputType;

import java.io.Serializable;
import java.sql.Timestamp;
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

@Entity
@Table(name = "sc_examSubject")
public class ScExamSubject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private ScExam exam;
	private Timestamp jcxs020301;
	private String jctb010403;
	private String jctb010406;
	private String jcxs020303;

	private String jcxs020304;
	/**
	 * Defaults to the TP code of ScInputType. The no-arg and short constructors keep this default,
	 * while the full constructor overwrites it with whatever is passed, null included.
	 */
	private String inputType = ScInputType.TP.getCode();
	private String subjectType;
	private String intervalStandard;
	private Double maximumScore;
	/**
	 * Both child sets start empty rather than null, so children can be added to a new subject at
	 * once. The full constructor replaces this set with the caller's set, which may be null.
	 */
	private Set<Zxxs0206> zxxs0206s = new HashSet<Zxxs0206>(0);

	private Set<ScExamQuestion> scExamQuestions = new HashSet<ScExamQuestion>(0);

	public ScExamSubject() {
	}

	/**
	 * Sets only the id, the exam, the timestamp and the not-null JCTB010403 value. Every other
	 * column stays null except inputType, which keeps its default.
	 */
	public ScExamSubject(Long id, ScExam exam, Timestamp jcxs020301, String jctb010403) {
		this.id = id;
		this.exam = exam;
		this.jcxs020301 = jcxs020301;
		this.jctb010403 = jctb010403;
	}

	/**
	 * subjectType and scExamQuestions are not parameters here, so they stay null and an empty set
	 * respectively.
	 */
	public ScExamSubject(Long id, ScExam exam, Timestamp jcxs020301,
			String jctb010403, String jctb010406, String jcxs020303,
			String jcxs020304, Double maximumScore, String inputType, String intervalStandard,
			Set<Zxxs0206> zxxs0206s) {
		this.id = id;
		this.exam = exam;
		this.jcxs020301 = jcxs020301;
		this.jctb010403 = jctb010403;
		this.jctb010406 = jctb010406;
		this.jcxs020303 = jcxs020303;
		this.jcxs020304 = jcxs020304;
		this.maximumScore = maximumScore;
		this.inputType = inputType;
		this.intervalStandard = intervalStandard;

		this.zxxs0206s = zxxs0206s;
	}

	/**
	 * IDENTITY generation means the database fills the id during the insert, so a new subject has
	 * a null id until it is persisted and flushed.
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
	 * Lazy many-to-one, so the exam row is loaded only when its state is first read. exam_id is
	 * declared not null, so a subject must carry an exam when it is saved.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "exam_id", nullable = false)
	public ScExam getExam() {
		return this.exam;
	}

	public void setExam(ScExam exam) {
		this.exam = exam;
	}

	/**
	 * JPA applies length only to string columns, so the 8 here places no limit on the timestamp.
	 */
	@Column(name = "JCXS020301", length = 8)
	public Timestamp getJcxs020301() {
		return this.jcxs020301;
	}

	public void setJcxs020301(Timestamp jcxs020301) {
		this.jcxs020301 = jcxs020301;
	}

	@Column(name = "JCTB010403", nullable = false, length = 10)
	public String getJctb010403() {
		return this.jctb010403;
	}

	public void setJctb010403(String jctb010403) {
		this.jctb010403 = jctb010403;
	}

	@Column(name = "JCTB010406", length = 10)
	public String getJctb010406() {
		return this.jctb010406;
	}

	public void setJctb010406(String jctb010406) {
		this.jctb010406 = jctb010406;
	}

	@Column(name = "JCXS020303", length = 10)
	public String getJcxs020303() {
		return this.jcxs020303;
	}

	public void setJcxs020303(String jcxs020303) {
		this.jcxs020303 = jcxs020303;
	}

	@Column(name = "JCXS020304", length = 10)
	public String getJcxs020304() {
		return this.jcxs020304;
	}

	public void setJcxs020304(String jcxs020304) {
		this.jcxs020304 = jcxs020304;
	}

	@Column(name = "subject_type", length = 10)
	public String getSubjectType() {
		return this.subjectType;
	}

	public void setSubjectType(String subjectType) {
		this.subjectType = subjectType;
	}

	/**
	 * The column is declared with five digits, one of them after the point, so the widest value it
	 * describes is 9999.9.
	 */
	@Column(name = "max_score", precision = 5, scale = 1)
	public Double getMaximumScore() {
		return this.maximumScore;
	}

	public void setMaximumScore(Double maximumScore) {
		this.maximumScore = maximumScore;
	}

	@Column(name = "inputType", length = 10)
	public String getInputType() {
		return inputType;
	}

	public void setInputType(String inputType) {
		this.inputType = inputType;
	}

	@Column(name = "intervalStandard", length = 10)
	public String getIntervalStandard() {
		return intervalStandard;
	}

	public void setIntervalStandard(String intervalStandard) {
		this.intervalStandard = intervalStandard;
	}

	/**
	 * mappedBy makes Zxxs0206.examSubject the owning side, so adding to this set alone writes no
	 * foreign key. In Zxxs0206 that column is written from its id's examSubjectId, so a new
	 * child's id must already carry this subject's id.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "examSubject")
	public Set<Zxxs0206> getZxxs0206s() {
		return this.zxxs0206s;
	}

	public void setZxxs0206s(Set<Zxxs0206> zxxs0206s) {
		this.zxxs0206s = zxxs0206s;
	}

	/**
	 * The query that loads the questions sorts them by id ascending. Because of cascade ALL,
	 * removing a subject also removes its questions.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "examSubject")
	@OrderBy("id asc")
	public Set<ScExamQuestion> getScExamQuestions() {
		return scExamQuestions;
	}

	public void setScExamQuestions(Set<ScExamQuestion> scExamQuestions) {
		this.scExamQuestions = scExamQuestions;
	}

	@Override
	public String toString() {
		// Leaves out the exam and both sets, so printing a subject reads only fields already held
		// in memory.
		return "ScExamSubject [id=" + id + ", jcxs020301=" + jcxs020301
				+ ", jctb010403=" + jctb010403 + ", jctb010406=" + jctb010406
				+ ", jcxs020303=" + jcxs020303 + ", jcxs020304=" + jcxs020304 
				+ ", inputType=" + inputType
				+ ", subjectType=" + subjectType + ", intervalStandard="
				+ intervalStandard + ", maximumScore=" + maximumScore + "]";
	}

	/**
	 * Covers the subject's own fields but not its exam or its lazy child sets, so hashing a subject
	 * loads nothing and works after its session has closed. Changing any of these fields, the id
	 * included, changes the hash. A subject must not be modified while it sits in a hash-based
	 * collection.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((inputType == null) ? 0 : inputType.hashCode());
		result = prime * result + ((intervalStandard == null) ? 0 : intervalStandard.hashCode());
		result = prime * result
				+ ((jctb010403 == null) ? 0 : jctb010403.hashCode());
		result = prime * result
				+ ((jctb010406 == null) ? 0 : jctb010406.hashCode());
		result = prime * result
				+ ((jcxs020301 == null) ? 0 : jcxs020301.hashCode());
		result = prime * result
				+ ((jcxs020303 == null) ? 0 : jcxs020303.hashCode());
		result = prime * result
				+ ((jcxs020304 == null) ? 0 : jcxs020304.hashCode());
		result = prime * result
				+ ((maximumScore == null) ? 0 : maximumScore.hashCode());
		result = prime * result
				+ ((subjectType == null) ? 0 : subjectType.hashCode());
		return result;
	}

	/**
	 * Compares the same ten fields that hashCode mixes, each null-safely. Two unsaved subjects
	 * with null ids and identical column values are equal. Two subjects that differ only in their
	 * exam are also equal, since exam is never compared.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// This is an exact class match, so an object of any other runtime class, a subclass
		// included, is never equal to this one.
		if (getClass() != obj.getClass())
			return false;
		ScExamSubject other = (ScExamSubject) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (inputType == null) {
			if (other.inputType != null)
				return false;
		} else if (!inputType.equals(other.inputType))
			return false;
		if (intervalStandard == null) {
			if (other.intervalStandard != null)
				return false;
		} else if (!intervalStandard.equals(other.intervalStandard))
			return false;
		if (jctb010403 == null) {
			if (other.jctb010403 != null)
				return false;
		} else if (!jctb010403.equals(other.jctb010403))
			return false;
		if (jctb010406 == null) {
			if (other.jctb010406 != null)
				return false;
		} else if (!jctb010406.equals(other.jctb010406))
			return false;
		if (jcxs020301 == null) {
			if (other.jcxs020301 != null)
				return false;
		} else if (!jcxs020301.equals(other.jcxs020301))
			return false;
		if (jcxs020303 == null) {
			if (other.jcxs020303 != null)
				return false;
		} else if (!jcxs020303.equals(other.jcxs020303))
			return false;
		if (jcxs020304 == null) {
			if (other.jcxs020304 != null)
				return false;
		} else if (!jcxs020304.equals(other.jcxs020304))
			return false;
		if (maximumScore == null) {
			if (other.maximumScore != null)
				return false;
		} else if (!maximumScore.equals(other.maximumScore))
			return false;
		if (subjectType == null) {
			if (other.subjectType != null)
				return false;
		} else if (!subjectType.equals(other.subjectType))
			return false;
		return true;
	}

}
