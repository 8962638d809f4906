/*
 * Maps an SMS template type to the oa_sms_template_type table, with its name, creator, sort
 * position and creation time. Annotations on the getters select property access. SmsTemplate rows
 * refer to a type through a plain smsTemplateTypeId value, not through an object relation.
 */
package com.elrinix.app.pspmsaoa.sms.entity;

import com.elrinix.platform.utilities.DateUtils;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "oa_sms_template_type")
public class SmsTemplateType implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long smsTemplateTypeId;
	private String templateName;
	private String createUserId;
	private Integer sort;
	/**
	 * Defaults to the time the object is created; the full constructor overwrites it with its
	 * argument, even when that argument is null.
	 */
	private Timestamp createDtm = DateUtils.getCurrentTimestamp();

	public SmsTemplateType() {
	}

	public SmsTemplateType(Long smsTemplateTypeId, String templateName,
			String createUserId, Integer sort, Timestamp createDtm) {
		this.smsTemplateTypeId = smsTemplateTypeId;
		this.templateName = templateName;
		this.createUserId = createUserId;
		this.sort = sort;
		this.createDtm = createDtm;
	}

	/**
	 * Generated under the AUTO strategy; this is the value that SmsTemplate.smsTemplateTypeId and
	 * the template DAO filter refer to.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Long getSmsTemplateTypeId() {
		return this.smsTemplateTypeId;
	}

	public void setSmsTemplateTypeId(Long smsTemplateTypeId) {
		this.smsTemplateTypeId = smsTemplateTypeId;
	}

	/**
	 * The column mapping makes the name required and limits it to 20 characters.
	 */
	@Column(name = "sms_template_name", nullable = false, length = 20)
	public String getTemplateName() {
		return this.templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	@Column(name = "sms_create_user_id", length = 36)
	public String getCreateUserId() {
		return this.createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	@Column(name = "sms_sort", length = 5)
	public Integer getSort() {
		return this.sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	@Column(name = "create_dtm", length = 19)
	public Timestamp getCreateDtm() {
		return this.createDtm;
	}

	public void setCreateDtm(Timestamp createDtm) {
		this.createDtm = createDtm;
	}

	@Override
	public String toString() {
		return new StringBuilder("SmsTemplateType [smsTemplateTypeId=")
				.append(smsTemplateTypeId).append(", templateName=")
				.append(templateName).append(", createUserId=")
				.append(createUserId).append(", sort=").append(sort)
				.append(", createDtm=").append(createDtm).append("]")
				.toString();
	}

}
