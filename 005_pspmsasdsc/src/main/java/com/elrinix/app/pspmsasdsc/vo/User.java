package com.elrinix.app.pspmsasdsc.vo;

import com.elrinix.app.pspmsasdsc.entity.ScExamQuestion;

import java.io.Serializable;
import java.util.List;

/**
 * A student row of the score entry pages, written as JSON: username (id), name, the entered score
 * (point) or grade (dd), and the questions to score (set on the first row only).
 */
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String point;
	private String dd;
	private List<ScExamQuestion> scExamQuestions;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public String getDd() {
		return dd;
	}

	public void setDd(String dd) {
		this.dd = dd;
	}

	public List<ScExamQuestion> getScExamQuestions() {
		return scExamQuestions;
	}

	public void setScExamQuestions(List<ScExamQuestion> scExamQuestions) {
		this.scExamQuestions = scExamQuestions;
	}

}
