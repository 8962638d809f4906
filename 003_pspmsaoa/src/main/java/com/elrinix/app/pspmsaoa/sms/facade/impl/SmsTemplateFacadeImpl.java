/*
 * Serves SMS template operations to remote and local EJB clients from a single stateless bean.
 * Every method forwards to the injected ISmsTemplateService, so lookups, saves and the criteria
 * query behave exactly as the service does, including how it handles failures.
 */
package com.elrinix.app.pspmsaoa.sms.facade.impl;

import com.elrinix.app.pspmsaoa.sms.entity.SmsTemplate;
import com.elrinix.app.pspmsaoa.sms.facade.local.ISmsTemplateLocalFacade;
import com.elrinix.app.pspmsaoa.sms.facade.remote.ISmsTemplateFacade;
import com.elrinix.app.pspmsaoa.sms.service.ISmsTemplateService;
import com.elrinix.app.pspmsaoa.sms.vo.SmsCriteria;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(ISmsTemplateFacade.class)
@Local(ISmsTemplateLocalFacade.class)
public class SmsTemplateFacadeImpl implements ISmsTemplateFacade, ISmsTemplateLocalFacade {
    @EJB
    private ISmsTemplateService smsTemplateService;


    @Override
    public SmsTemplate add(SmsTemplate obj) throws Exception {
        return smsTemplateService.add(obj);
    }

    @Override
    public SmsTemplate update(SmsTemplate obj) throws Exception {
        return smsTemplateService.update(obj);
    }

    public void delete(Object objkey) throws Exception {
        smsTemplateService.delete(objkey);
    }

    @Override
    public SmsTemplate get(Object primaryKey) throws Exception {
        return smsTemplateService.get(primaryKey);
    }


    /**
     * The list comes straight from the service, which logs a failed query and rethrows it rather
     * than returning an empty list.
     */
    @Override
    public List<SmsTemplate> getSmsTemplatesByCriteria(SmsCriteria criteria) throws Exception {
        return smsTemplateService.getSmsTemplatesByCriteria(criteria);
    }

}
