/*
 * Checks how the purchase and car-use services record an approver's decision and how an edited
 * purchase is reset. Each decision is a fresh form with id 5. The service fetches the stored
 * record for id 5 from an OAEjbInvoke facade mock, so the assertions read that stored object, not
 * the form. The signed-in user "head" is what the services record as handler and applicant.
 */
package com.elrinix.app.pspmsaoa.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.elrinix.app.pspmsaoa.OaTestSupport;
import com.elrinix.app.pspmsaoa.buy.entity.BuyInfo;
import com.elrinix.app.pspmsaoa.buy.service.impl.BuyInfoServiceImpl;
import com.elrinix.app.pspmsaoa.main.common.enums.ApprovalStatus;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.usecar.common.enums.ApprovalType;
import com.elrinix.app.pspmsaoa.usecar.entity.UseCarInfo;
import com.elrinix.app.pspmsaoa.usecar.service.impl.UseCarInfoServiceImpl;

import org.junit.Before;
import org.junit.Test;

/**
 * An application waits until its approver passes or refuses it; a refusal keeps the reason and
 * drops the executors, and the approver and time are recorded either way.
 */
public class ApprovalStatusTest {

    private ICommonDao commonDao;

    @Before
    public void setUp() {
        OaTestSupport.init();
        OaTestSupport.signIn("head");
        commonDao = mock(ICommonDao.class);
    }

    /**
     * Fills every field a service might copy, including an execution user and a reject reason, so
     * each test can see which of them survive a pass or a refusal.
     */
    private static <T extends com.elrinix.app.pspmsaoa.main.entity.ApplyInfo> T decision(T apply, Integer result) {
        apply.setId(5L);
        apply.setHandleResult(result);
        apply.setExecutionUser("driver,");
        apply.setRejectReason("no budget");
        apply.setHandleNote("note");
        return apply;
    }

    @Test
    public void aPurchaseIsPassedOrRefusedByItsApprover() throws Exception {
        BuyInfoServiceImpl service = new BuyInfoServiceImpl();
        OaTestSupport.inject(service, "commonDao", commonDao);

        BuyInfo stored = new BuyInfo();
        // Stubbing the shared facade mock decides what get(5L) hands the service.
        when(OAEjbInvoke.getBuyInfoFacade().get(5L)).thenReturn(stored);
        service.approvalBuyInfoApply(decision(new BuyInfo(), ApprovalStatus.PASS.getCode()));
        assertEquals(ApprovalStatus.PASS.getCode(), stored.getHandleResult());
        assertEquals("driver,", stored.getExecutionUser());
        // A pass drops the submitted reason "no budget" and leaves null.
        assertNull(stored.getRejectReason());
        assertEquals("head", stored.getHandleUser());
        assertNotNull(stored.getHandleTime());
        assertEquals("note", stored.getHandleNote());
        verify(commonDao).update(stored);

        BuyInfo refused = new BuyInfo();
        // A fresh stored object keeps the refusal's effects apart from the pass above.
        when(OAEjbInvoke.getBuyInfoFacade().get(5L)).thenReturn(refused);
        service.approvalBuyInfoApply(decision(new BuyInfo(), ApprovalStatus.REFUSE.getCode()));
        assertEquals(ApprovalStatus.REFUSE.getCode(), refused.getHandleResult());
        // A refusal blanks the executors to an empty string, not null.
        assertEquals("", refused.getExecutionUser());
        assertEquals("no budget", refused.getRejectReason());
    }

    @Test
    public void anythingButPassRefusesACarRequest() throws Exception {
        UseCarInfoServiceImpl service = new UseCarInfoServiceImpl();
        OaTestSupport.inject(service, "commonDao", commonDao);

        UseCarInfo stored = new UseCarInfo();
        when(OAEjbInvoke.getUseCarInfoFacade().get(5L)).thenReturn(stored);
        service.approvalUsecarApply(decision(new UseCarInfo(), ApprovalType.PASS.getCode()));
        assertEquals(ApprovalType.PASS.getCode(), stored.getHandleResult());
        assertEquals("driver,", stored.getExecutionUser());

        // The same stored object is reused. A WAIT code from the other enum is not PASS, so it is
        // stored as ApprovalType.REFUSE and the executors are cleared.
        service.approvalUsecarApply(decision(new UseCarInfo(), ApprovalStatus.WAIT.getCode()));
        assertEquals(ApprovalType.REFUSE.getCode(), stored.getHandleResult());
        assertEquals("", stored.getExecutionUser());
        assertEquals("head", stored.getHandleUser());
    }

    @Test
    public void anEditedPurchaseWaitsAgainUnderItsApplicant() throws Exception {
        BuyInfoServiceImpl service = new BuyInfoServiceImpl();
        OaTestSupport.inject(service, "commonDao", commonDao);
        BuyInfo apply = decision(new BuyInfo(), ApprovalStatus.PASS.getCode());
        // The form says PASS and carries id 5, yet the edit stores WAIT, takes "head" as
        // applicant, turns "3" into start place option 3, and goes through commonDao.update.
        service.addOrUpdateApply(apply, "3", "4");
        assertEquals(ApprovalStatus.WAIT.getCode(), apply.getHandleResult());
        assertEquals("head", apply.getApplyUser());
        assertEquals(Long.valueOf(3), apply.getStartPlace().getOptionId());
        verify(commonDao).update(apply);
    }
}
