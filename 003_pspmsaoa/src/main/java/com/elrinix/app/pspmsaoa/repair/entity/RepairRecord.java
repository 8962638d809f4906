/*
 * JPA entity for one repair request in oa_repair_record, holding who applied and when, the
 * organisation, place, theme and module classification as raw ids, and then the repairer's
 * handling. The classifications are id columns rather than associations, so loading a record loads
 * no related rows. applyDtm defaults to the moment the object is built, while the repair fields
 * start null. Equality and hashing use the generated id.
 */
package com.elrinix.app.pspmsaoa.repair.entity;

import com.elrinix.platform.utilities.DateUtils;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 报修记录
 */
@Entity
@Table(name = "oa_repair_record")
public class RepairRecord implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	/** module classification */
	private Long cid;
	private String applyUser;
	/**
	 * Initialised at construction; when JPA loads a row it calls the no-argument constructor and
	 * then setApplyDtm overwrites this with the stored value.
	 */
	private Timestamp applyDtm = DateUtils.getCurrentTimestamp();
	private Long orgId;
	/**
	 * placeId and themeId are plain ids; no foreign key mapping checks them.
	 */
	private Long placeId;
	private Long themeId;
	/** 报修说明（表单提交） */
	private String description;
	/** 处理情况；null while waiting */
	private Long condId;
	/**
	 * repairUser, repairDtm and repairRemark have no defaults and stay null until set.
	 */
	private String repairUser;
	private Timestamp repairDtm;
	private String repairRemark;
	/** EvaluateStatus code */
	private Integer evaluate;
	/**
	 * Double, so a part-day value such as 0.5 fits; nothing in this class computes it from
	 * applyDtm and repairDtm.
	 */
	private Double responseDays;

	public RepairRecord() {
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

	@Column(name = "cid")
	public Long getCid() {
		return cid;
	}

	public void setCid(Long cid) {
		this.cid = cid;
	}

	@Column(name = "apply_user", length = 20)
	public String getApplyUser() {
		return applyUser;
	}

	public void setApplyUser(String applyUser) {
		this.applyUser = applyUser;
	}

	@Column(name = "apply_dtm", length = 19)
	public Timestamp getApplyDtm() {
		return applyDtm;
	}

	public void setApplyDtm(Timestamp applyDtm) {
		this.applyDtm = applyDtm;
	}

	@Column(name = "org_id")
	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	@Column(name = "place_id")
	public Long getPlaceId() {
		return placeId;
	}

	public void setPlaceId(Long placeId) {
		this.placeId = placeId;
	}

	@Column(name = "theme_id")
	public Long getThemeId() {
		return themeId;
	}

	public void setThemeId(Long themeId) {
		this.themeId = themeId;
	}

	@Column(name = "description", length = 500)
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Column(name = "cond_id")
	public Long getCondId() {
		return condId;
	}

	public void setCondId(Long condId) {
		this.condId = condId;
	}

	@Column(name = "repair_user", length = 20)
	public String getRepairUser() {
		return repairUser;
	}

	public void setRepairUser(String repairUser) {
		this.repairUser = repairUser;
	}

	@Column(name = "repair_dtm", length = 19)
	public Timestamp getRepairDtm() {
		return repairDtm;
	}

	public void setRepairDtm(Timestamp repairDtm) {
		this.repairDtm = repairDtm;
	}

	@Column(name = "repair_remark", length = 500)
	public String getRepairRemark() {
		return repairRemark;
	}

	public void setRepairRemark(String repairRemark) {
		this.repairRemark = repairRemark;
	}

	@Column(name = "evaluate")
	public Integer getEvaluate() {
		return evaluate;
	}

	public void setEvaluate(Integer evaluate) {
		this.evaluate = evaluate;
	}

	@Column(name = "response_days")
	public Double getResponseDays() {
		return responseDays;
	}

	public void setResponseDays(Double responseDays) {
		this.responseDays = responseDays;
	}

	/**
	 * Only id is hashed: a new record hashes to 31 until its id is generated, and afterwards to 31
	 * plus the id's hash.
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
		RepairRecord other = (RepairRecord) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
