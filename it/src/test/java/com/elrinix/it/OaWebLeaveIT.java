/*
 * Takes a leave through the web app. The administrator sets an approval rule for up to 16 hours,
 * the teacher applies, and the administrator approves the leave from the approval list. The
 * teacher then resumes, and the statistics are exported. The leave id read from the teacher's list
 * drives both approval and resumption, so the steps run in order. A second test checks the
 * statistics filtered by an end time alone.
 */
package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;

import org.junit.Test;

/** Leave in the office automation web app: apply, approve, resume, the approval rules and the statistics. */
public class OaWebLeaveIT {

    @Test
    public void aLeaveIsAppliedForApprovedResumedAndCounted() throws Exception {
        OaWeb.user("oaweb-leave");
        // leaves of up to 16 hours go to the administrators (role 0)
        Browser admin = Browser.signIn("admin", "/pspm-sa-oa/leave");
        // approvalRole is a comma-wrapped list of role numbers, and the settings page must show
        // the rule as stored.
        assertTrue(admin.post("/pspm-sa-oa/leave/setting-approval", "startLeaveHours", "0", "endLeaveHours", "16", "approvalRole", ",0,")
                .body().contains("\"success\":true"));
        assertTrue(admin.get("/pspm-sa-oa/leave/setting").body().contains("<td>0</td><td>16</td><td>,0,</td>"));

        Browser teacher = Browser.signIn("oaweb-leave", "/pspm-sa-oa/leave");
        // a start time that is no date is refused and stores nothing
        HttpResponse<String> wrong = teacher.post("/pspm-sa-oa/leave/apply", "leaveType", "1", "startTime", "tomorrow", "leaveHours", "2",
                "reason", "oaweb wrong");
        // A 400 shows the start time is rejected before anything is stored, which the list below
        // confirms.
        assertEquals(400, wrong.statusCode());
        // The list row expects 10 for leaveDays 1 and leaveHours 2, not the 26 hours between the
        // two times. 10 falls within the 0 to 16 hour rule set above.
        String applied = teacher.post("/pspm-sa-oa/leave/apply", "leaveType", "1", "startTime", "2026-12-01 08:00", "endTime", "2026-12-02 10:00",
                "leaveDays", "1", "leaveHours", "2", "reason", "oaweb dentist").body();
        assertTrue(applied, applied.contains("\"success\":true"));
        String mine = teacher.get("/pspm-sa-oa/leave?viewType=MY").body();
        assertFalse(mine.contains("oaweb wrong"));
        // The id comes from the row matching type, times, hours, reason and the pending result, so
        // no other leave of this user is picked.
        String id = OaWeb.find(mine, "<tr id=\"leave-(\\d+)\"><td>oaweb-leave</td><td>事假</td>\\s*<td>2026-12-01 08:00</td><td>2026-12-02 10:00</td>\\s*<td>10</td><td>oaweb dentist</td><td class=\"result\">待审批");

        String toApprove = admin.get("/pspm-sa-oa/leave?viewType=APPROVE").body();
        // The administrator's approval list must link to this leave.
        assertTrue(toApprove, toApprove.contains("<a href=\"/pspm-sa-oa/leave/approval/" + id + "\">"));
        // Result 1 must show in the teacher's list as the approved result text checked below.
        assertTrue(admin.post("/pspm-sa-oa/leave/approval/" + id, "result", "1", "note", "get well").body().contains("\"success\":true"));
        // Resumption is posted by the teacher once the leave is approved.
        assertTrue(teacher.post("/pspm-sa-oa/leave/resumption/" + id).body().contains("\"success\":true"));
        mine = teacher.get("/pspm-sa-oa/leave?viewType=MY").body();
        assertTrue(mine, mine.contains("oaweb dentist</td><td class=\"result\">审批通过</td>") && mine.contains("<td>已销假</td>"));

        // statistics/0 with download=xls answers as an attachment with a row for the user.
        HttpResponse<String> xls = admin.get("/pspm-sa-oa/leave/statistics/0?download=xls");
        assertEquals("attachment; filename=leave-statistics.xls", xls.headers().firstValue("Content-Disposition").orElse(""));
        assertTrue(xls.body(), xls.body().contains("<td>oaweb-leave</td>"));
    }

    @Test
    public void theStatisticsUpToAnEndTimeCountOnlyEarlierLeaves() throws Exception {
        // A user of its own keeps these counts apart from the first test.
        OaWeb.user("oaweb-leave-end");
        Browser teacher = Browser.signIn("oaweb-leave-end", "/pspm-sa-oa/leave");
        assertTrue(teacher.post("/pspm-sa-oa/leave/apply", "leaveType", "1", "startTime", "2026-12-03 08:00", "endTime", "2026-12-03 10:00",
                "leaveDays", "0", "leaveHours", "2", "reason", "oaweb errand").body().contains("\"success\":true"));
        Browser admin = Browser.signIn("admin", "/pspm-sa-oa/leave");
        // with only an end time, a leave made after it is left out and one made before it is counted
        assertFalse(admin.get("/pspm-sa-oa/leave/statistics/0?endTime=2000-01-01+00:00").body().contains("<td>oaweb-leave-end</td>"));
        // An end time far in the future counts the leave just made.
        assertTrue(admin.get("/pspm-sa-oa/leave/statistics/0?endTime=2999-01-01+00:00").body().contains("<td>oaweb-leave-end</td>"));
    }
}
