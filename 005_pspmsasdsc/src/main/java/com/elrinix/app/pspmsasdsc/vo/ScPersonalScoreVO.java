package com.elrinix.app.pspmsasdsc.vo;

import java.io.Serializable;

/**
 * 班级成绩概况: the highest, lowest and average score of a class in one exam subject and, when a
 * student is asked for, that student's score. Built by the JPQL constructor expressions of
 * ScExamDaoImpl.getScoreDetail, so the constructors' parameter types must stay Double.
 */
public class ScPersonalScoreVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Double maxScore;
	private Double minScore;
	private Double avgScore;
	private Double score;

	public ScPersonalScoreVO(Double maxScore, Double minScore, Double avgScore) {
		this.maxScore = maxScore;
		this.minScore = minScore;
		this.avgScore = avgScore;
	}

	public ScPersonalScoreVO(Double maxScore, Double minScore, Double avgScore, Double score) {
		this(maxScore, minScore, avgScore);
		this.score = score;
	}

	public Double getMaxScore() {
		return maxScore;
	}

	public Double getMinScore() {
		return minScore;
	}

	public Double getAvgScore() {
		return avgScore;
	}

	/** The asked-for student's score, null when no student was given. */
	public Double getScore() {
		return score;
	}

}
