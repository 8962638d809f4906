/*
 * Runs RepairClassificationServiceImpl.init directly with mocked DAOs and checks what it saves.
 * The count stub reports one module name as already present, and every other name counts 0.
 * Exactly one new module must then be saved, typed MODULE and parented to ROOT_ID.
 */
package com.elrinix.app.pspmsaoa.repair;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.elrinix.app.pspmsaoa.OaTestSupport;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.repair.common.enums.RepairType;
import com.elrinix.app.pspmsaoa.repair.dao.IRepairClassificationDao;
import com.elrinix.app.pspmsaoa.repair.entity.RepairClassification;
import com.elrinix.app.pspmsaoa.repair.service.impl.RepairClassificationServiceImpl;
import com.elrinix.platform.common.constants.StringConstants;

import java.util.List;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

/**
 * The repair modules seeded on start-up sit under the root, where the repair pages look them up
 * (getClassificationByTypeAndPid(MODULE, ROOT_ID)); a module that exists already is not seeded again.
 */
public class RepairModuleSeedTest {

    @Test
    public void missingModulesAreSeededUnderTheRoot() throws Exception {
        ICommonDao commonDao = mock(ICommonDao.class);
        IRepairClassificationDao dao = mock(IRepairClassificationDao.class);
        // anyInt matches whatever type code init passes; any other name gets the mock's default 0
        // and so counts as missing.
        when(dao.getCountByTypeAndName(anyInt(), eq("电教报修"))).thenReturn(1);
        RepairClassificationServiceImpl service = new RepairClassificationServiceImpl();
        OaTestSupport.inject(service, "commonDao", commonDao);
        OaTestSupport.inject(service, "repairClassificationDao", dao);

        service.init();

        ArgumentCaptor<RepairClassification> saved = ArgumentCaptor.forClass(RepairClassification.class);
        // verify without a count means exactly one save call, so seeding a second module would
        // fail here before the captured list is read.
        verify(commonDao).save(saved.capture());
        List<RepairClassification> modules = saved.getAllValues();
        assertEquals(1, modules.size());
        assertEquals("总务报修", modules.get(0).getName());
        assertEquals(RepairType.MODULE.getCode(), modules.get(0).getType());
        assertEquals(StringConstants.ROOT_ID, modules.get(0).getPid());
    }
}
