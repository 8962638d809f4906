/*
 * Declares the remote SMS template type contract: the IBaseFacade methods for SmsTemplateType plus
 * a list query by SmsCriteria.
 */
package com.elrinix.app.pspmsaoa.sms.facade.remote;

import com.elrinix.app.pspmsaoa.sms.entity.SmsTemplateType;
import com.elrinix.app.pspmsaoa.sms.vo.SmsCriteria;
import com.elrinix.platform.facade.remote.IBaseFacade;

import java.util.List;

public interface ISmsTemplateTypeFacade extends IBaseFacade<SmsTemplateType> {

    List<SmsTemplateType> getSmsTemplateTypesByCriteria(SmsCriteria criteria) throws Exception;
}
