/*
 * Holds one resource's fields for the mobile client. Every field is plain text and passes to the
 * JSON exactly as set, with no parsing, checking or formatting here. A field never set stays null,
 * and fastjson by default leaves null fields out of its output.
 */
package com.elrinix.elriNixMobileWeb.vo;

import java.io.Serializable;

/**
 * 手机端的资源: a resource as the mobile client lists and shows it (fastjson writes the getters). updateDtm is "yyyy-MM-dd HH:mm:ss"; category is the course names then the knowledge points; fileSize reads like "1.5MB".
 */
public class ResourceVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String resourceId;

	private String title;

	private String owner;

	/**
	 * A string, not a date, so no parsing or time zone handling happens here; the format is
	 * whatever the caller wrote.
	 */
	private String updateDtm;

	private String description;

	private String tags;

	/**
	 * One string; how the course names and knowledge points are joined is decided by whoever sets
	 * it.
	 */
	private String category;

	/**
	 * Kept apart from fileUrl, so a resource can offer both a play address and a file address.
	 */
	private String playUrl;

	private String fileUrl;

	private String fileFormat;

	/**
	 * Text such as a size with its unit, so sizes cannot be compared numerically from this class.
	 */
	private String fileSize;

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getUpdateDtm() {
		return updateDtm;
	}

	public void setUpdateDtm(String updateDtm) {
		this.updateDtm = updateDtm;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getPlayUrl() {
		return playUrl;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getFileFormat() {
		return fileFormat;
	}

	public void setFileFormat(String fileFormat) {
		this.fileFormat = fileFormat;
	}

	public String getFileSize() {
		return fileSize;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

}
