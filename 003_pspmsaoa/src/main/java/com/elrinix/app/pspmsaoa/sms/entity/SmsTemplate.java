/*
 * Maps an SMS message template to the oa_sms_template table: its text, the template type it
 * belongs to, its creator, a sort position and a creation time. The mapping annotations sit on the
 * getters, so the persistence provider reads and writes state through the getters and setters.
 * SmsTemplateDaoImpl filters these rows by smsTemplateTypeId and orders them by sort.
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
@Table(name = "oa_sms_template")
public class SmsTemplate implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long smsTemplateId;
	private Long smsTemplateTypeId;
	private String templateContent;
	private String createUserId;
	private Integer sort;
	/**
	 * Set to the current time whenever an instance is created, so a new template carries a
	 * creation time unless a setter or the full constructor replaces it.
	 */
	private Timestamp createDtm = DateUtils.getCurrentTimestamp();

	public SmsTemplate() {
	}

	/**
	 * Takes every field as given, including createDtm, so passing null here clears the default
	 * creation time.
	 */
	public SmsTemplate(Long smsTemplateId, Long smsTemplateTypeId,
			String templateContent, String createUserId, Integer sort,
			Timestamp createDtm) {
		this.smsTemplateId = smsTemplateId;
		this.smsTemplateTypeId = smsTemplateTypeId;
		this.templateContent = templateContent;
		this.createUserId = createUserId;
		this.sort = sort;
		this.createDtm = createDtm;
	}

	/**
	 * The id stays null on new objects and is assigned by the persistence provider under the AUTO
	 * strategy.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Long getSmsTemplateId() {
		return this.smsTemplateId;
	}

	public void setSmsTemplateId(Long smsTemplateId) {
		this.smsTemplateId = smsTemplateId;
	}

	@Column(name = "sms_template_type_id", nullable = false, length = 5)
	public Long getSmsTemplateTypeId() {
		return this.smsTemplateTypeId;
	}

	public void setSmsTemplateTypeId(Long smsTemplateTypeId) {
		this.smsTemplateTypeId = smsTemplateTypeId;
	}

	@Column(name = "sms_template_content", nullable = false, length = 200)
	public String getTemplateContent() {
		return this.templateContent;
	}

	public void setTemplateContent(String templateContent) {
		this.templateContent = templateContent;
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
		return new StringBuilder("SmsTemplate [smsTemplateId=")
				.append(smsTemplateId).append(", smsTemplateTypeId=")
				.append(smsTemplateTypeId).append(", templateContent=")
				.append(templateContent).append(", createUserId=")
				.append(createUserId).append(", sort=").append(sort)
				.append(", createDtm=").append(createDtm).append("]")
				.toString();
	}

}
