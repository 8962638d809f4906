/*
 * Runs SmsRecordDaoImpl.updateSendResult against a mocked EntityManager and checks the exact JPQL
 * bulk update, both bound parameters, and that the update is executed.
 */
package com.elrinix.app.pspmsaoa.sms;

import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.elrinix.app.pspmsaoa.OaTestSupport;
import com.elrinix.app.pspmsaoa.sms.common.enums.SmsSendResultType;
import com.elrinix.app.pspmsaoa.sms.dao.impl.SmsRecordDaoImpl;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.junit.Test;

/** The gateway's delivery status (text in its callback) is stored as the record's send-result code. */
public class SmsSendStateTest {

    @Test
    public void theStatusTextBindsAsTheResultCode() throws Exception {
        EntityManager em = mock(EntityManager.class);
        Query query = mock(Query.class);
        // Any query text returns the same mock, so the verifications below see everything the DAO
        // did to its query.
        when(em.createQuery(anyString())).thenReturn(query);
        SmsRecordDaoImpl dao = new SmsRecordDaoImpl();
        // Puts the mock into the DAO's em field, because no container injects it here.
        OaTestSupport.inject(dao, "em", em);
        dao.updateSendResult("ab12", "1");
        verify(em).createQuery("update SmsRecord set smsSendResult = :vStatus where sessionId = :sessionId");
        // The status "1" given above must be bound as SENDSUCCESS's code.
        verify(query).setParameter("vStatus", SmsSendResultType.SENDSUCCESS.getCode());
        verify(query).setParameter("sessionId", "ab12");
        verify(query).executeUpdate();
    }
}
