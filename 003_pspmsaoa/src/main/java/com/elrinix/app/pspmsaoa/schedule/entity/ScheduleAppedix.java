/*
 * JPA entity that links one platform file id to one Schedule through the schedule_id foreign key;
 * its mapping is on the getters, and equals and hashCode use only the generated id.
 */
package com.elrinix.app.pspmsaoa.schedule.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 日程附件
 */
@Entity
@Table(name = "oa_schedule_appedix")
public class ScheduleAppedix implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	/** platform file id */
	private String fileInfoId;
	private Schedule schedule;

	public ScheduleAppedix() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "id", unique = true, nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "file_info_id", length = 64)
	public String getFileInfoId() {
		return fileInfoId;
	}

	public void setFileInfoId(String fileInfoId) {
		this.fileInfoId = fileInfoId;
	}

	/**
	 * Owning side of the link: this property is what writes schedule_id, and LAZY means the
	 * Schedule is fetched only when it is first accessed on a loaded attachment.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "schedule_id")
	public Schedule getSchedule() {
		return schedule;
	}

	public void setSchedule(Schedule schedule) {
		this.schedule = schedule;
	}

	/**
	 * Same id-only hash as Schedule: a null id yields 31, and id 7 yields 31 + 7 = 38.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ScheduleAppedix other = (ScheduleAppedix) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
