/*
 * Serves SMS template type operations to remote and local EJB clients from a single stateless
 * bean. Each method hands its arguments to the injected ISmsTemplateTypeService and returns what
 * it gives back. Nothing is checked or caught here, so any exception from the service reaches the
 * caller unchanged.
 */
package com.elrinix.app.pspmsaoa.sms.facade.impl;

import com.elrinix.app.pspmsaoa.sms.entity.SmsTemplateType;
import com.elrinix.app.pspmsaoa.sms.facade.local.ISmsTemplateTypeLocalFacade;
import com.elrinix.app.pspmsaoa.sms.facade.remote.ISmsTemplateTypeFacade;
import com.elrinix.app.pspmsaoa.sms.service.ISmsTemplateTypeService;
import com.elrinix.app.pspmsaoa.sms.vo.SmsCriteria;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(ISmsTemplateTypeFacade.class)
@Local(ISmsTemplateTypeLocalFacade.class)
public class SmsTemplateTypeFacadeImpl implements ISmsTemplateTypeFacade, ISmsTemplateTypeLocalFacade {
    @EJB
    private ISmsTemplateTypeService smsTemplateTypeService;


    @Override
    public SmsTemplateType add(SmsTemplateType obj) throws Exception {
        return smsTemplateTypeService.add(obj);
    }

    @Override
    public SmsTemplateType update(SmsTemplateType obj) throws Exception {
        return smsTemplateTypeService.update(obj);
    }

    public void delete(Object objkey) throws Exception {
        smsTemplateTypeService.delete(objkey);
    }

    @Override
    public SmsTemplateType get(Object primaryKey) throws Exception {
        return smsTemplateTypeService.get(primaryKey);
    }


    /**
     * The service logs a failed query and rethrows it, so the caller sees an error rather than an
     * empty list.
     */
    @Override
    public List<SmsTemplateType> getSmsTemplateTypesByCriteria(SmsCriteria criteria) throws Exception {
        return smsTemplateTypeService.getSmsTemplateTypesByCriteria(criteria);
    }

}
