/*
 * JPA entity for table sc_exam holding one exam's codes, orgId, name, type, level, input person,
 * isPerfect flag, statistics time and ScExamSubject children. Mapping annotations sit on getters,
 * so the provider reaches state through the accessors, and the database generates id on insert.
 * Subjects are linked through ScExamSubject's exam property and follow the exam through every
 * cascaded operation. equals and hashCode both cover all eleven fields, including id and the
 * subject set, so their results change whenever any field changes.
 */
package com.elrinix.app.pspmsasdsc.entity;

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
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

/**
 * 系统考试表
 * 
 */
@Entity
@Table(name = "sc_exam")
public class ScExam implements Serializable {


	private static final long serialVersionUID = 1L;

	private Long id; // 主键

	private String jctb010205;
	private String jctb010206;

	private Long orgId;
	private String name; // 名称
	private String examType; // 考试分类:期中  期末等
	private String levelType; // 年级分类:七年级、高二等
	private String inputPerson;
	/**
	 * Starts as false rather than null, so a new exam has a non-null isPerfect until a setter or
	 * the provider replaces it.
	 */
	private Boolean isPerfect = false;
	private Timestamp lastestStatisticsTime; // 最后一次统计时间
	/**
	 * Starts as an empty set so subjects can be added to a new exam without a null check. The
	 * seven-argument constructor and setExamSubjects replace it, possibly with null.
	 */
	private Set<ScExamSubject> examSubjects = new HashSet<>(0);

	public ScExam() {
	}

	/**
	 * Sets only id, the two codes, examType and orgId. name, levelType, inputPerson and
	 * lastestStatisticsTime stay null, isPerfect stays false and examSubjects stays an empty set.
	 */
	public ScExam(Long id, String jctb010205, String jctb010206, String examType, Long orgId) {
		this.id = id;
		this.jctb010205 = jctb010205;
		this.jctb010206 = jctb010206;
		this.examType = examType;
		this.orgId = orgId;
	}

	/**
	 * Unlike the five-argument form, this also sets name and stores the caller's set itself as
	 * examSubjects, so later changes to that set show up in the exam.
	 */
	public ScExam(Long id, String jctb010205, String jctb010206, String name, String examType,
			Set<ScExamSubject> examSubjects, Long orgId) {
		this.id = id;
		this.jctb010205 = jctb010205;
		this.jctb010206 = jctb010206;
		this.name = name;
		this.examType = examType;
		this.examSubjects = examSubjects;
		this.orgId = orgId;
	}

	/**
	 * IDENTITY means the id value is produced by the database when the row is inserted, so id is
	 * null on a new, unsaved exam.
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
	 * JCTB010205 and JCTB010206 are both required, limited to 9 and 10 characters respectively.
	 */
	@Column(name = "JCTB010205", nullable = false, length = 9)
	public String getJctb010205() {
		return this.jctb010205;
	}

	public void setJctb010205(String jctb010205) {
		this.jctb010205 = jctb010205;
	}

	@Column(name = "JCTB010206", nullable = false, length = 10)
	public String getJctb010206() {
		return this.jctb010206;
	}

	public void setJctb010206(String jctb010206) {
		this.jctb010206 = jctb010206;
	}

	@Column(name="org_id", nullable = false)
	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "name", length = 60)
	public String getName() {
		return this.name;
	}


	public Long getOrgId() {
		return orgId;
	}

	/**
	 * examType is required and limited to 10 characters, while levelType carries no length or null
	 * rule.
	 */
	@Column(name = "examType", nullable = false, length = 10)
	public String getExamType() {
		return this.examType;
	}

	public void setExamType(String examType) {
		this.examType = examType;
	}

	@Column(name = "levelType")
	public String getLevelType() {
		return levelType;
	}

	public void setLevelType(String levelType) {
		this.levelType = levelType;
	}

	@Column(name="isperfect")
	public Boolean getIsPerfect() {
		return isPerfect;
	}

	
	@Column(name="input_person", length = 100)
	public String getInputPerson() {
		return inputPerson;
	}

	public void setInputPerson(String inputPerson) {
		this.inputPerson = inputPerson;
	}
	
	public void setIsPerfect(Boolean isPerfect) {
		this.isPerfect = isPerfect;
	}

	/**
	 * mappedBy makes ScExamSubject.exam the owning side, so the foreign key is written from each
	 * subject, not from this set. CascadeType.ALL passes persist, merge, remove, refresh and
	 * detach on to every subject, so removing an exam removes its subjects. The set loads lazily
	 * and comes back ordered by subject id ascending.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "exam", cascade = CascadeType.ALL)
	@OrderBy(value="id asc")
	public Set<ScExamSubject> getExamSubjects() {
		return this.examSubjects;
	}

	public void setExamSubjects(Set<ScExamSubject> examSubjects) {
		this.examSubjects = examSubjects;
	}
	
    @Column(name = "lastest_statistics_time", length = 19)
    public Timestamp getLastestStatisticsTime() {
        return lastestStatisticsTime;
    }

    public void setLastestStatisticsTime(Timestamp lastestStatisticsTime) {
        this.lastestStatisticsTime = lastestStatisticsTime;
    }

    /**
     * Appends examSubjects through the set's own toString, which iterates every subject, so
     * printing an exam also prints all its subjects.
     */
    @Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("ScExam [id=");
		builder.append(id);
		builder.append(", jctb010205=");
		builder.append(jctb010205);
		builder.append(", jctb010206=");
		builder.append(jctb010206);
		builder.append(", orgId=");
		builder.append(orgId);
		builder.append(", name=");
		builder.append(name);
		builder.append(", examType=");
		builder.append(examType);
		builder.append(", levelType=");
		builder.append(levelType);
		builder.append(", inputPerson=");
		builder.append(inputPerson);
		builder.append(", isPerfect=");
		builder.append(isPerfect);
		builder.append(", lastestStatisticsTime=");
		builder.append(lastestStatisticsTime);
		builder.append(", examSubjects=");
		builder.append(examSubjects);
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Folds the eleven fields in a fixed order, each step multiplying by 31 and adding the field's
	 * hash, or 0 for null; int overflow simply wraps. For example, with only id = 5 set: 1 becomes
	 * 31, then 961, then 961*31 + 5 = 29796 at the id step. Because id takes part, a new exam's
	 * hash changes once the database assigns its id, so an exam must not change while held in a
	 * hash-based set.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((examSubjects == null) ? 0 : examSubjects.hashCode());
		result = prime * result + ((examType == null) ? 0 : examType.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((inputPerson == null) ? 0 : inputPerson.hashCode());
		result = prime * result + ((isPerfect == null) ? 0 : isPerfect.hashCode());
		result = prime * result + ((jctb010205 == null) ? 0 : jctb010205.hashCode());
		result = prime * result + ((jctb010206 == null) ? 0 : jctb010206.hashCode());
		result = prime * result + ((lastestStatisticsTime == null) ? 0 : lastestStatisticsTime.hashCode());
		result = prime * result + ((levelType == null) ? 0 : levelType.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((orgId == null) ? 0 : orgId.hashCode());
		return result;
	}

	/**
	 * Matches only an object of exactly the same runtime class, then compares the same eleven
	 * fields as hashCode, treating two nulls as equal, which keeps equals and hashCode consistent.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ScExam other = (ScExam) obj;
		// Set.equals holds when both sets contain equal elements, regardless of order.
		if (examSubjects == null) {
			if (other.examSubjects != null)
				return false;
		} else if (!examSubjects.equals(other.examSubjects))
			return false;
		if (examType == null) {
			if (other.examType != null)
				return false;
		} else if (!examType.equals(other.examType))
			return false;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (inputPerson == null) {
			if (other.inputPerson != null)
				return false;
		} else if (!inputPerson.equals(other.inputPerson))
			return false;
		if (isPerfect == null) {
			if (other.isPerfect != null)
				return false;
		} else if (!isPerfect.equals(other.isPerfect))
			return false;
		if (jctb010205 == null) {
			if (other.jctb010205 != null)
				return false;
		} else if (!jctb010205.equals(other.jctb010205))
			return false;
		if (jctb010206 == null) {
			if (other.jctb010206 != null)
				return false;
		} else if (!jctb010206.equals(other.jctb010206))
			return false;
		if (lastestStatisticsTime == null) {
			if (other.lastestStatisticsTime != null)
				return false;
		} else if (!lastestStatisticsTime.equals(other.lastestStatisticsTime))
			return false;
		if (levelType == null) {
			if (other.levelType != null)
				return false;
		} else if (!levelType.equals(other.levelType))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (orgId == null) {
			if (other.orgId != null)
				return false;
		} else if (!orgId.equals(other.orgId))
			return false;
		return true;
	}
	
	
	
}
