/*
 * Takes overtime applications through the web app as a teacher and the admin. A malformed
 * application is rejected outright, a real one and a throwaway one are filed, the throwaway one is
 * deleted, the real one is approved, and the detail page, the teacher's own list and the XLS
 * statistics are checked. Each application's id is scraped from the MY list by matching its row,
 * and the approval, detail and delete calls are built from those ids.
 */
package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;

import org.junit.Test;

/** Overtime in the office automation web app: apply, detail, approve, delete and the statistics. */
public class OaWebOvertimeIT {

    @Test
    public void overtimeIsAppliedForApprovedAndCounted() throws Exception {
        OaWeb.user("oaweb-ot");
        Browser teacher = Browser.signIn("oaweb-ot", "/pspm-sa-oa/overtime");
        // hours that are no number are refused
        assertEquals(400, teacher.post("/pspm-sa-oa/overtime/apply", "overtimeHours", "three", "reason", "oaweb wrong").statusCode());
        assertTrue(teacher.post("/pspm-sa-oa/overtime/apply", "applyStartDtm", "2026-12-05 09:00", "applyEndDtm", "2026-12-05 12:00",
                "overtimeHours", "3", "reason", "oaweb exams").body().contains("\"success\":true"));
        // This application is sent without start or end times and is still accepted; it exists
        // only to be deleted.
        assertTrue(teacher.post("/pspm-sa-oa/overtime/apply", "overtimeHours", "1", "reason", "oaweb mistaken").body().contains("\"success\":true"));
        String mine = teacher.get("/pspm-sa-oa/overtime?viewType=MY").body();
        String id = OaWeb.find(mine, "<tr id=\"overtime-(\\d+)\"><td>oaweb-ot</td>\\s*<td>2026-12-05 09:00</td><td>2026-12-05 12:00</td>\\s*<td>3</td><td>oaweb exams</td>");
        // The tempered .(?!</tr>) keeps the match inside one table row, so the captured id belongs
        // to the row that holds "oaweb mistaken" and not to an earlier row.
        String mistaken = OaWeb.find(mine, "(?s)<tr id=\"overtime-(\\d+)\"><td>oaweb-ot</td>(?:(?!</tr>).)*oaweb mistaken");
        // A POST carrying _method=DELETE is treated as the delete of this application.
        assertTrue(teacher.post("/pspm-sa-oa/overtime/apply/" + mistaken, "_method", "DELETE").body().contains("\"success\":true"));

        Browser admin = Browser.signIn("admin", "/pspm-sa-oa/overtime");
        // Result 1 is the approval outcome that the detail page shows as approved, followed by the
        // approver's name and the note.
        assertTrue(admin.post("/pspm-sa-oa/overtime/approval/" + id, "result", "1", "note", "thanks").body().contains("\"success\":true"));
        String detail = teacher.get("/pspm-sa-oa/overtime/detail/" + id).body();
        assertTrue(detail, detail.contains("<td id=\"result\">审批通过 admin thanks</td>"));
        mine = teacher.get("/pspm-sa-oa/overtime?viewType=MY").body();
        assertTrue(mine, !mine.contains("oaweb mistaken") && !mine.contains("oaweb wrong"));

        // The range is wide enough to include the applications dated in the year the test posts.
        HttpResponse<String> xls = admin.get("/pspm-sa-oa/overtime/statistics/0?download=xls&startTime=2000-01-01&endTime=2999-12-31");
        assertEquals("attachment; filename=overtime-statistics.xls", xls.headers().firstValue("Content-Disposition").orElse(""));
        assertTrue(xls.body(), xls.body().contains("<td>oaweb-ot</td><td>0</td><td>1</td><td>0</td><td>1</td><td>3</td>"));
    }
}
