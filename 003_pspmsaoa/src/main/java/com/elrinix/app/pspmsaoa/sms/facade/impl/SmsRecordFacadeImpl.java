/*
 * Exposes SMS record operations to EJB clients through one stateless bean that serves both the
 * remote ISmsRecordFacade view and the local ISmsRecordLocalFacade view. Each method passes its
 * arguments unchanged to the injected ISmsRecordService and returns its result. Paging, counting,
 * sending and error handling therefore all happen in the service, and any exception it throws
 * reaches the caller as is.
 */
package com.elrinix.app.pspmsaoa.sms.facade.impl;

import com.elrinix.app.pspmsaoa.sms.entity.SmsRecord;
import com.elrinix.app.pspmsaoa.sms.facade.local.ISmsRecordLocalFacade;
import com.elrinix.app.pspmsaoa.sms.facade.remote.ISmsRecordFacade;
import com.elrinix.app.pspmsaoa.sms.service.ISmsRecordService;
import com.elrinix.app.pspmsaoa.sms.vo.SmsCriteria;
import com.elrinix.platform.vo.PageModel;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(ISmsRecordFacade.class)
@Local(ISmsRecordLocalFacade.class)
public class SmsRecordFacadeImpl implements ISmsRecordFacade, ISmsRecordLocalFacade {
    /**
     * Injected by the container; every method forwards to it, so the bean does no work of its own.
     */
    @EJB
    private ISmsRecordService smsRecordService;


    @Override
    public SmsRecord add(SmsRecord obj) throws Exception {
        return smsRecordService.add(obj);
    }

    @Override
    public SmsRecord update(SmsRecord obj) throws Exception {
        return smsRecordService.update(obj);
    }

    public void delete(Object objkey) throws Exception {
        smsRecordService.delete(objkey);
    }

    @Override
    public SmsRecord get(Object primaryKey) throws Exception {
        return smsRecordService.get(primaryKey);
    }

    @Override
    public PageModel getSmsRecordsByCriteria(SmsCriteria criteria, PageModel pageModel) throws Exception {
        return smsRecordService.getSmsRecordsByCriteria(criteria, pageModel);
    }


    @Override
    public int getSmsRecordCountByCriteria(SmsCriteria criteria) throws Exception {
        return smsRecordService.getSmsRecordCountByCriteria(criteria);
    }

    /**
     * Both the text message dispatch and the record it creates happen in the service; this call
     * only forwards the receiving user id and the text.
     */
    @Override
    public void send(String userId, String smsContent) throws Exception {
        smsRecordService.send(userId, smsContent);
    }

    @Override
    public void updateSendResult(String sessionId, String vStatus) throws Exception {
        smsRecordService.updateSendResult(sessionId, vStatus);
    }
}
