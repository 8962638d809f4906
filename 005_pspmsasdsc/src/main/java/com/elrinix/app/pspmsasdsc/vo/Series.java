package com.elrinix.app.pspmsasdsc.vo;

import java.io.Serializable;

/**
 * A chart series, written to the page as JSON {name, data}.
 */
public class Series implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private Double[] data;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Double[] getData() {
		return data;
	}

	public void setData(Double[] data) {
		this.data = data;
	}

}
