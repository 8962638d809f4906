package com.elrinix.app.pspmsasdsc.vo;

import java.io.Serializable;

/**
 * A student's summed score over the subjects of one statistics run, built by the JPQL constructor
 * expression of ScStatisticsDaoImpl.getScoreListByExam.
 */
public class ScStatisticsVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String studentId;
	private Double score;

	public ScStatisticsVO(String studentId, Double score) {
		this.studentId = studentId;
		this.score = score;
	}

	public String getStudentId() {
		return studentId;
	}

	/** Null when the student has no numeric score in these subjects. */
	public Double getScore() {
		return score;
	}

}
