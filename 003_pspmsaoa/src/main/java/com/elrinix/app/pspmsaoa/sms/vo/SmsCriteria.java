/*
 * Serializable holder for filters on sent SMS records: callee number, template type, sending user,
 * send result and a creation-time range. Every field is set and read through plain accessors that
 * do no checks, so any field may be null.
 */
package com.elrinix.app.pspmsaoa.sms.vo;

import java.io.Serializable;
import java.sql.Timestamp;

public class SmsCriteria  implements Serializable{

	/**
	 * Fixed at 1L, so serialized instances keep matching this class for as long as the value is
	 * left unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private String smsCalleeNbr; //收信人短信号码
	private Long smsTemplateTypeId;//短信模板类型
	private String sendUserId;//发送用户Id
	private Integer smsSendResult; //短息发送结果
	/**
	 * Nothing ties startCreateDtm to endCreateDtm; either may be null, and the start may be later
	 * than the end.
	 */
	private Timestamp startCreateDtm;//发送开始时间
	private Timestamp endCreateDtm;//发送结束时间

	public SmsCriteria() {
		super();
	}

	public String getSmsCalleeNbr() {
		return smsCalleeNbr;
	}

	public void setSmsCalleeNbr(String smsCalleeNbr) {
		this.smsCalleeNbr = smsCalleeNbr;
	}

	public Long getSmsTemplateTypeId() {
		return smsTemplateTypeId;
	}

	public void setSmsTemplateTypeId(Long smsTemplateTypeId) {
		this.smsTemplateTypeId = smsTemplateTypeId;
	}

	public String getSendUserId() {
		return sendUserId;
	}

	public void setSendUserId(String sendUserId) {
		this.sendUserId = sendUserId;
	}

	public Integer getSmsSendResult() {
		return smsSendResult;
	}

	public void setSmsSendResult(Integer smsSendResult) {
		this.smsSendResult = smsSendResult;
	}

	public Timestamp getStartCreateDtm() {
		return startCreateDtm;
	}

	public void setStartCreateDtm(Timestamp startCreateDtm) {
		this.startCreateDtm = startCreateDtm;
	}

	public Timestamp getEndCreateDtm() {
		return endCreateDtm;
	}

	public void setEndCreateDtm(Timestamp endCreateDtm) {
		this.endCreateDtm = endCreateDtm;
	}
	
    
    
}
