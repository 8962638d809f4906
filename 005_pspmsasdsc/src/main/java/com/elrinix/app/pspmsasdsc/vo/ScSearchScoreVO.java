package com.elrinix.app.pspmsasdsc.vo;

import java.io.Serializable;

/**
 * 成绩查询结果: one student's total score, grade (等第 code) and, when the settings show them, class
 * and grade ranks. Built by the JPQL constructor expressions of ScExamDaoImpl, which leave out
 * either rank depending on the settings (ScSettingOther DKNJMC, DKBJMC); a rank left out is null.
 */
public class ScSearchScoreVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String username;
	private Integer gradeRank;
	private String ddScore;
	private Integer classRank;
	private Double totalScore;

	public ScSearchScoreVO(String username, String ddScore, Double totalScore) {
		this(username, null, ddScore, null, totalScore);
	}

	public ScSearchScoreVO(String username, Integer gradeRank, String ddScore, Double totalScore) {
		this(username, gradeRank, ddScore, null, totalScore);
	}

	public ScSearchScoreVO(String username, String ddScore, Integer classRank, Double totalScore) {
		this(username, null, ddScore, classRank, totalScore);
	}

	public ScSearchScoreVO(String username, Integer gradeRank, String ddScore, Integer classRank, Double totalScore) {
		this.username = username;
		this.gradeRank = gradeRank;
		this.ddScore = ddScore;
		this.classRank = classRank;
		this.totalScore = totalScore;
	}

	public String getUsername() {
		return username;
	}

	public Integer getGradeRank() {
		return gradeRank;
	}

	public String getDdScore() {
		return ddScore;
	}

	public Integer getClassRank() {
		return classRank;
	}

	public Double getTotalScore() {
		return totalScore;
	}

}
