package com.elrinix.elearning.entity.resource;

import java.io.Serializable;

/**
 * 资源查询条件. A null field sets no condition. status takes a ResourceStatus code, openDegree an OpenDegree
 * code, owner a username; startSize is the first row to return (from 0) and pageSize the most rows.
 */
public class ResourceCriteria implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer status;
	private Integer openDegree;
	private String owner;
	private Integer pageSize;
	private Integer startSize;

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getOpenDegree() {
		return openDegree;
	}

	public void setOpenDegree(Integer openDegree) {
		this.openDegree = openDegree;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public Integer getStartSize() {
		return startSize;
	}

	public void setStartSize(Integer startSize) {
		this.startSize = startSize;
	}

}
