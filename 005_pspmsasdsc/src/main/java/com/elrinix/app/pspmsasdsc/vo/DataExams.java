package com.elrinix.app.pspmsasdsc.vo;

import java.io.Serializable;

/**
 * Entry progress of a teacher in one exam, written as JSON: students to enter (total), entered
 * (ed) and not yet entered (no).
 */
public class DataExams implements Serializable {

	private static final long serialVersionUID = 1L;

	private String total;
	private String ed;
	private String no;

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getEd() {
		return ed;
	}

	public void setEd(String ed) {
		this.ed = ed;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

}
