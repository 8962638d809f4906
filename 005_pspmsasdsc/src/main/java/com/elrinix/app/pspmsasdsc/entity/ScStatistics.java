package com.elrinix.app.pspmsasdsc.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 成绩统计: a student's standard score (bzf) and grade and class ranks in one exam, either for one
 * subject (subjectIds holds its code) or for all the exam's subjects together (the codes joined
 * with commas, such as "01,02,03"). The rows of an exam are deleted and written again on each
 * statistics run.
 */
@Entity
@Table(name = "sc_statistics")
public class ScStatistics implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Long examId;
	private String stuId;
	private String subjectIds;
	private Double bzf;
	private Integer gradeRank;
	private Integer classRank;

	public ScStatistics() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id", unique = true, nullable = false)
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "exam_id")
	public Long getExamId() {
		return this.examId;
	}

	public void setExamId(Long examId) {
		this.examId = examId;
	}

	@Column(name = "stu_id", length = 20)
	public String getStuId() {
		return this.stuId;
	}

	public void setStuId(String stuId) {
		this.stuId = stuId;
	}

	@Column(name = "subject_ids", length = 255)
	public String getSubjectIds() {
		return this.subjectIds;
	}

	public void setSubjectIds(String subjectIds) {
		this.subjectIds = subjectIds;
	}

	@Column(name = "bzf")
	public Double getBzf() {
		return this.bzf;
	}

	public void setBzf(Double bzf) {
		this.bzf = bzf;
	}

	@Column(name = "grade_rank")
	public Integer getGradeRank() {
		return this.gradeRank;
	}

	public void setGradeRank(Integer gradeRank) {
		this.gradeRank = gradeRank;
	}

	@Column(name = "class_rank")
	public Integer getClassRank() {
		return this.classRank;
	}

	public void setClassRank(Integer classRank) {
		this.classRank = classRank;
	}

	@Override
	public String toString() {
		return "ScStatistics [id=" + id + ", examId=" + examId + ", stuId=" + stuId + ", subjectIds="
				+ subjectIds + ", bzf=" + bzf + ", gradeRank=" + gradeRank + ", classRank=" + classRank + "]";
	}

}
