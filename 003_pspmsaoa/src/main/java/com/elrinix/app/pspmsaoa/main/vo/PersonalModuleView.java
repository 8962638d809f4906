/*
 * Carries one home page module to the view. It holds the same appId and moduleId as
 * PersonalModule, plus a display name, url, sort and the number of items to show. It is a plain
 * serializable holder with no persistence mapping.
 */
package com.elrinix.app.pspmsaoa.main.vo;

import java.io.Serializable;

/**
 * 首页模块
 */
public class PersonalModuleView implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long appId;
	/** null for a module that is a whole app */
	private Long moduleId;
	private String name;
	private String url;
	private Integer sort;
	/** 显示条数 */
	private Integer count;

	public PersonalModuleView() {
	}

	/**
	 * Leaves count null until setCount is called. sort is a primitive int that gets boxed, so this
	 * constructor always sets it.
	 */
	public PersonalModuleView(Long appId, Long moduleId, String name, String url, int sort) {
		this.appId = appId;
		this.moduleId = moduleId;
		this.name = name;
		this.url = url;
		this.sort = sort;
	}

	public Long getAppId() {
		return appId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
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

	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}
}
