/*
 * Defines the SMS template type service: IBaseService operations for SmsTemplateType plus a list
 * query by SmsCriteria.
 */
package com.elrinix.app.pspmsaoa.sms.service;

import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.sms.entity.SmsTemplateType;
import com.elrinix.app.pspmsaoa.sms.vo.SmsCriteria;

import java.util.List;

public interface ISmsTemplateTypeService extends IBaseService<SmsTemplateType> {

    List<SmsTemplateType> getSmsTemplateTypesByCriteria(SmsCriteria criteria) throws Exception;

}
