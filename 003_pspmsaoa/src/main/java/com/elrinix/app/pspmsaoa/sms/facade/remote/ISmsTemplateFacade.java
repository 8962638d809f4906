/*
 * Declares the remote SMS template contract: the IBaseFacade methods for SmsTemplate plus a list
 * query by SmsCriteria.
 */
package com.elrinix.app.pspmsaoa.sms.facade.remote;

import com.elrinix.app.pspmsaoa.sms.entity.SmsTemplate;
import com.elrinix.app.pspmsaoa.sms.vo.SmsCriteria;
import com.elrinix.platform.facade.remote.IBaseFacade;

import java.util.List;

public interface ISmsTemplateFacade extends IBaseFacade<SmsTemplate> {

    List<SmsTemplate> getSmsTemplatesByCriteria(SmsCriteria criteria) throws Exception;
}
