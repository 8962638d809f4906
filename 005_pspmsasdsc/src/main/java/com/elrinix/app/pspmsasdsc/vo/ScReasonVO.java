package com.elrinix.app.pspmsasdsc.vo;

import java.io.Serializable;

/**
 * One score change shown on the reason page before it is saved: the student, the score before and
 * after, the exam subject (and the question for big/small question scores) and the date
 * (yyyy-MM-dd).
 */
public class ScReasonVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String username;
	private String before;
	private String after;
	private Long examSubjectId;
	private Long examQuestionId;
	private String examQuestionName;
	private String time;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getBefore() {
		return before;
	}

	public void setBefore(String before) {
		this.before = before;
	}

	public String getAfter() {
		return after;
	}

	public void setAfter(String after) {
		this.after = after;
	}

	public Long getExamSubjectId() {
		return examSubjectId;
	}

	public void setExamSubjectId(Long examSubjectId) {
		this.examSubjectId = examSubjectId;
	}

	public Long getExamQuestionId() {
		return examQuestionId;
	}

	public void setExamQuestionId(Long examQuestionId) {
		this.examQuestionId = examQuestionId;
	}

	public String getExamQuestionName() {
		return examQuestionName;
	}

	public void setExamQuestionName(String examQuestionName) {
		this.examQuestionName = examQuestionName;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
