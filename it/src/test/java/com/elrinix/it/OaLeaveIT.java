/*
 * Stores one leave request through the OA module's remote leave facade and reads it back with
 * getLeaves, filtered by part of the applicant's name and by approver. The applicant is first
 * added as a user through the platform facade, because the name search is resolved there.
 */
package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.sql.Timestamp;

import org.junit.Test;

import com.elrinix.app.pspmsaoa.leave.common.enums.LeaveType;
import com.elrinix.app.pspmsaoa.leave.entity.LeaveInfo;
import com.elrinix.app.pspmsaoa.leave.facade.impl.LeaveInfoFacadeImpl;
import com.elrinix.app.pspmsaoa.leave.facade.remote.ILeaveInfoFacade;
import com.elrinix.app.pspmsaoa.main.common.enums.ApprovalStatus;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.utilities.RemoteEjbInvoke;
import com.elrinix.platform.vo.PageModel;

/** Office automation's leave requests through the OA EJB module's remote view (app elrinix-pspm-sa-oa). */
public class OaLeaveIT {

    @Test
    public void leaveIsStoredAndListedForItsApprover() throws Exception {
        Jctb0201 applicant = new Jctb0201();
        applicant.setJctb020120("oa-applicant");
        applicant.setJctb020101("Leaving Teacher");
        applicant.setUserType(UserType.STAFF);
        // The display name set here is what the search fragment "Leaving" has to match.
        RemoteEjbInvoke.getUserFacade("localhost", "8080").add(applicant);

        // RemoteApp.lookup takes the application name, the implementation class and the remote
        // interface.
        ILeaveInfoFacade leaves = RemoteApp.lookup("elrinix-pspm-sa-oa", LeaveInfoFacadeImpl.class, ILeaveInfoFacade.class);
        LeaveInfo leave = new LeaveInfo();
        leave.setLeaveUserId("oa-applicant");
        leave.setLeaveType(LeaveType.PERSONAL.getCode());
        leave.setLeaveHours(12);
        leave.setReason("family");
        leave.setCreateTime(new Timestamp(System.currentTimeMillis()));
        leave.setApprovalUserId("oa-approver");
        leave.setApprovalResult(ApprovalStatus.WAIT.getCode());
        // update stores the new leave, and its returned copy carries the generated id that is used
        // below.
        leave = leaves.update(leave);
        assertNotNull(leave.getId());

        // the search by the applicant's name asks the platform (EjbInvoke inside the OA module) for her username
        PageModel mine = leaves.getLeaves("Leaving", null, "oa-approver", null, new PageModel());
        // There is exactly one match: this leave, with its reason intact.
        assertEquals(1, mine.getTotalRecord());
        LeaveInfo listed = (LeaveInfo) mine.getPageData().get(0);
        assertEquals(leave.getId(), listed.getId());
        assertEquals("family", listed.getReason());
        // A search with no name for another approver finds nothing, so the approver filter works
        // on its own.
        assertEquals(0, leaves.getLeaves(null, null, "another-approver", null, new PageModel()).getTotalRecord());
    }
}
