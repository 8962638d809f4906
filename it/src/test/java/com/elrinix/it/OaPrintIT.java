/*
 * Takes one print job through the office app from start to end. The administrator sets a page type
 * with a price, a use, and his own approving and print-shop roles. A user applies, the
 * administrator approves, records the printed count and completes the job, and the user evaluates
 * it; a second application is then deleted. Each step's page or JSON is checked, ending with the
 * print statistics export.
 */
package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;

import org.junit.Test;

/** Printing in the office automation web app: settings, apply, approve, the print shop, evaluation, delete and the statistics. */
public class OaPrintIT {

    private static final String OA = "/pspm-sa-oa/print";

    @Test
    public void aPrintIsAppliedForApprovedPrintedAndCounted() throws Exception {
        OaWeb.user("oaweb-print");
        Browser admin = Browser.signIn("admin", OA + "/setting");
        assertTrue(admin.post(OA + "/page-add", "type", "1", "page", "4", "price", "0.1").body().contains("\"success\":true"));
        assertTrue(admin.post(OA + "/use-add", "name", "oaweb exam").body().contains("\"success\":true"));
        // the administrator's role (0) approves everyone's prints and works the print shop
        assertTrue(admin.post(OA + "/role-add", "roleIds", "0", "roleType", "0").body().contains("\"success\":true"));
        assertTrue(admin.post(OA + "/role-add", "roleIds", "0", "roleType", "2").body().contains("\"success\":true"));
        String setting = admin.get(OA + "/setting").body();
        // The id of the first page row is taken; it names the count field on the printing form.
        String page = OaWeb.find(setting, "<tr id=\"page-(\\d+)\">");
        String use = OaWeb.find(setting, "<tr id=\"use-(\\d+)\"><td>\\d+</td><td>oaweb exam</td>");

        Browser teacher = Browser.signIn("oaweb-print", OA + "/apply");
        // a time of use that is no time is refused
        assertEquals(400, teacher.post(OA + "/apply", "printPageId", page, "printUseId", use, "status", "1", "useDtm", "tomorrow").statusCode());
        // The apply call answers with the applicant's list, and the new row's id is read from it.
        String mine = teacher.post(OA + "/apply", "printPageId", page, "printUseId", use, "status", "1", "useDtm", "2026-12-22 08:00").body();
        String id = OaWeb.find(mine, "<tr id=\"print-(\\d+)\"><td>oaweb-print</td>");

        // The approval list links to the job once the administrator holds the approving role.
        assertTrue(admin.get(OA + "/approval").body().contains("<a href=\"/pspm-sa-oa/print/approval/" + id + "\">"));
        // The approval reply is not checked; the printing form and the detail below rely on it.
        admin.post(OA + "/approval-print/" + id, "result", "1", "approveNote", "oaweb go");
        assertTrue(admin.get(OA + "/printing/" + id).body().contains("name=\"page" + page + "\""));
        // The count field is named page plus the page id; 30 copies are recorded, and the reply
        // offers the complete action.
        String queue = admin.post(OA + "/printing/" + id, "page" + page, "30", "printUserNote", "oaweb done").body();
        assertTrue(queue, queue.contains("action=\"/pspm-sa-oa/print/complete/" + id + "\""));
        assertTrue(admin.post(OA + "/complete/" + id).body().contains("\"success\":true"));

        assertTrue(teacher.post(OA + "/evaluate/" + id, "evaluate", "1").body().contains("\"success\":true"));
        String detail = teacher.get(OA + "/detail/" + id).body();
        // The printing cell holds the printer, the note and the count, with varying whitespace
        // between them, hence the regex.
        assertTrue(detail, detail.contains("<td id=\"approval\">admin oaweb go</td>") && detail.matches("(?s).*<td id=\"printing\">admin oaweb done\\s+复印:30</td>.*")
                && detail.contains("<td id=\"evaluate\">1</td>"));
        // The second application has no time of use. The tempered pattern stays inside one row and
        // picks the row whose cell just before the status cell is empty.
        String mistaken = OaWeb.find(teacher.post(OA + "/apply", "printPageId", page, "printUseId", use, "status", "1").body(),
                "(?s)<tr id=\"print-(\\d+)\"><td>oaweb-print</td>(?:(?!</tr>).)*<td></td><td class=\"status\">");
        assertTrue(teacher.post(OA + "/delete/" + mistaken, "_method", "DELETE").body().contains("\"success\":true"));
        String home = teacher.get(OA + "/index-module/5").body();
        // The home module still links the completed job, but no longer the deleted one.
        assertTrue(home, home.contains("/print/detail/" + id + "\"") && !home.contains("/print/detail/" + mistaken + "\""));

        HttpResponse<String> xls = admin.get(OA + "/print-count-excel");
        assertEquals("attachment; filename=print-statistics.xls", xls.headers().firstValue("Content-Disposition").orElse(""));
        // The export has a 合计 row whose first count is the 30 recorded above.
        assertTrue(xls.body(), xls.body().contains("<tr><td>合计</td><td>30</td>"));
    }
}
