/*
 * A plain serializable holder for one to-do entry passed to a view: its name, the url to open and
 * a count, each null until its setter runs.
 */
package com.elrinix.app.pspmsaoa.main.vo;

import java.io.Serializable;

/**
 * 待办事项
 */
public class ToDoListView implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String url;
	private Integer count;

	public ToDoListView() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}
}
