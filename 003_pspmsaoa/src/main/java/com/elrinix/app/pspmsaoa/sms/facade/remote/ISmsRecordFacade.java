/*
 * Declares the SMS record operations offered to remote clients, on top of the IBaseFacade methods
 * for SmsRecord.
 */
package com.elrinix.app.pspmsaoa.sms.facade.remote;

import com.elrinix.app.pspmsaoa.sms.entity.SmsRecord;
import com.elrinix.app.pspmsaoa.sms.vo.SmsCriteria;
import com.elrinix.platform.facade.remote.IBaseFacade;
import com.elrinix.platform.vo.PageModel;

public interface ISmsRecordFacade extends IBaseFacade<SmsRecord> {

    /**
     * @param criteria 查询条件
     * @param pageModel 分页实体
     * @throws Exception
     */
    PageModel getSmsRecordsByCriteria(SmsCriteria criteria, PageModel pageModel) throws Exception;

    int getSmsRecordCountByCriteria(SmsCriteria criteria) throws Exception;

    /**
     * The implementation sends and records only when the receiving user is found and has a phone
     * number.
     */
    void send(String userId, String smsContent) throws Exception;

    void updateSendResult(String sessionId, String vStatus) throws Exception;

}
