/*
 * JPA entity for a resource row in el_resource with a caller-assigned 36-character id, scalar
 * columns and an eager many-to-many tag collection through el_resource_tag_relation.
 * ResourceFacadeImpl filters it by status, openDegree and owner, sorts by uploadDtm then id, and
 * also finds it by id; its FileManager is fetched separately by fileId.
 */
package com.elrinix.elearning.entity.resource;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

/**
 * 资源: one uploaded learning resource. owner is the uploader's platform username and fileId the key of
 * its FileManager row (no association); status holds a ResourceStatus code and openDegree an OpenDegree
 * code. The tags are loaded with the resource, since the local views hand it to a web app outside any
 * transaction.
 */
@Entity
@Table(name = "el_resource")
public class ThreeResource implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String title;
	private String owner;
	/**
	 * Sort key of listByCriteria, newest first.
	 */
	private Timestamp uploadDtm;
	private String introduction;
	private String fileId;
	/**
	 * Primitive with a non-null column, so it defaults to false and never reads as null.
	 */
	private boolean isVideo;
	private Integer status;
	private Integer openDegree;
	/**
	 * Starts as an empty list so tags can be added to a new resource without a null check; on load
	 * the provider sets its own collection through the setter.
	 */
	private Collection<ResourceTag> resourceTags = new ArrayList<ResourceTag>();

	public ThreeResource() {
	}

	@Id
	@Column(name = "id", unique = true, nullable = false, length = 36)
	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Column(name = "title", length = 200)
	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Column(name = "owner", length = 50)
	public String getOwner() {
		return this.owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	@Column(name = "upload_dtm")
	public Timestamp getUploadDtm() {
		return this.uploadDtm;
	}

	public void setUploadDtm(Timestamp uploadDtm) {
		this.uploadDtm = uploadDtm;
	}

	@Column(name = "introduction", length = 2000)
	public String getIntroduction() {
		return this.introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	@Column(name = "file_id", length = 36)
	public String getFileId() {
		return this.fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	/**
	 * Named getIsVideo, so the JPA property name is isVideo.
	 */
	@Column(name = "is_video", nullable = false)
	public boolean getIsVideo() {
		return this.isVideo;
	}

	public void setIsVideo(boolean isVideo) {
		this.isVideo = isVideo;
	}

	@Column(name = "status")
	public Integer getStatus() {
		return this.status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	@Column(name = "open_degree")
	public Integer getOpenDegree() {
		return this.openDegree;
	}

	public void setOpenDegree(Integer openDegree) {
		this.openDegree = openDegree;
	}

	/**
	 * Eager fetching means each find and each listByCriteria result also loads its tags.
	 */
	@ManyToMany(fetch = FetchType.EAGER)
	@JoinTable(name = "el_resource_tag_relation", joinColumns = @JoinColumn(name = "resource_id"),
			inverseJoinColumns = @JoinColumn(name = "tag_id"))
	public Collection<ResourceTag> getResourceTags() {
		return this.resourceTags;
	}

	/**
	 * Replaces the collection reference outright; passing null makes getResourceTags return null.
	 */
	public void setResourceTags(Collection<ResourceTag> resourceTags) {
		this.resourceTags = resourceTags;
	}

}
