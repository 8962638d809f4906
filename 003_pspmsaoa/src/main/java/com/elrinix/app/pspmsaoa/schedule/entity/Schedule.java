/*
 * JPA entity for one row of oa_schedule, with its category and its attachments. The mapping
 * annotations sit on the getters, so the provider reads and writes state through the getter and
 * setter pairs rather than the fields. Each schedule loads its ScheduleCategoryType eagerly, while
 * its attachments are a lazy inverse collection owned by ScheduleAppedix.schedule. equals and
 * hashCode rest on the generated id alone.
 */
package com.elrinix.app.pspmsaoa.schedule.entity;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * 日程
 */
@Entity
@Table(name = "oa_schedule")
public class Schedule implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String title;
	/** 日程内容（表单提交） */
	private String content;
	private String userId;
	/** org ids with a comma before and after each */
	private String orgId;
	/** ScheduleType code */
	private Integer type;
	private Timestamp startTime;
	private Timestamp endTime;
	/** day of week of a weekly schedule, else null */
	private Integer weekly;
	/**
	 * Starts as false only for an object built in Java; a row whose is_complete column is null is
	 * loaded through the setter as null.
	 */
	private Boolean isComplete = false;
	private ScheduleCategoryType scheduleCategory;
	/**
	 * Starts empty so the getter never returns null on a new schedule; because the mapping is
	 * mappedBy, adding to this set does not write schedule_id, so the attachment's setSchedule
	 * must be called.
	 */
	private Set<ScheduleAppedix> scheduleAppedixs = new HashSet<ScheduleAppedix>(0);

	public Schedule() {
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

	@Column(name = "title", length = 200)
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Lob
	@Column(name = "content")
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Column(name = "user_id", length = 20)
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Column(name = "org_id", length = 500)
	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	@Column(name = "type")
	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	@Column(name = "start_time", length = 19)
	public Timestamp getStartTime() {
		return startTime;
	}

	public void setStartTime(Timestamp startTime) {
		this.startTime = startTime;
	}

	@Column(name = "end_time", length = 19)
	public Timestamp getEndTime() {
		return endTime;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	@Column(name = "weekly")
	public Integer getWeekly() {
		return weekly;
	}

	public void setWeekly(Integer weekly) {
		this.weekly = weekly;
	}

	@Column(name = "is_complete")
	public Boolean getIsComplete() {
		return isComplete;
	}

	public void setIsComplete(Boolean isComplete) {
		this.isComplete = isComplete;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "schedule_category_id")
	public ScheduleCategoryType getScheduleCategory() {
		return scheduleCategory;
	}

	public void setScheduleCategory(ScheduleCategoryType scheduleCategory) {
		this.scheduleCategory = scheduleCategory;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "schedule")
	@OnDelete(action = OnDeleteAction.CASCADE)
	public Set<ScheduleAppedix> getScheduleAppedixs() {
		return scheduleAppedixs;
	}

	public void setScheduleAppedixs(Set<ScheduleAppedix> scheduleAppedixs) {
		this.scheduleAppedixs = scheduleAppedixs;
	}

	/**
	 * Hashes the id alone: a null id gives 31 * 1 + 0 = 31, and id 5 gives 31 + 5 = 36.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	/**
	 * Only objects of exactly the same runtime class can be equal; two instances whose id is still
	 * null compare equal, otherwise the ids are compared by value.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Schedule other = (Schedule) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
