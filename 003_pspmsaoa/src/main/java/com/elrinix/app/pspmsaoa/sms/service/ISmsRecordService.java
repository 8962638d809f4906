/*
 * Defines the SMS record service behind the facade: IBaseService operations for SmsRecord plus
 * paging, counting, sending and recording delivery results by session id.
 */
package com.elrinix.app.pspmsaoa.sms.service;

import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.sms.entity.SmsRecord;
import com.elrinix.app.pspmsaoa.sms.vo.SmsCriteria;
import com.elrinix.platform.vo.PageModel;

public interface ISmsRecordService extends IBaseService<SmsRecord> {

    PageModel getSmsRecordsByCriteria(SmsCriteria criteria, PageModel pageModel) throws Exception;

    int getSmsRecordCountByCriteria(SmsCriteria criteria) throws Exception;

    void send(String userId, String smsContent) throws Exception;

    void updateSendResult(String sessionId, String vStatus) throws Exception;

}
