/*
 * Defines the SMS template service: IBaseService operations for SmsTemplate plus a list query by
 * SmsCriteria.
 */
package com.elrinix.app.pspmsaoa.sms.service;

import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.sms.entity.SmsTemplate;
import com.elrinix.app.pspmsaoa.sms.vo.SmsCriteria;

import java.util.List;

public interface ISmsTemplateService extends IBaseService<SmsTemplate> {

    List<SmsTemplate> getSmsTemplatesByCriteria(SmsCriteria criteria) throws Exception;

}
