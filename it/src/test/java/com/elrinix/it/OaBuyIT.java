/*
 * Drives the purchase pages of the office app over HTTP. The administrator adds place options
 * (selectType 3) and reason options (selectType 4); a user applies, edits and deletes; the
 * administrator approves with a buyer; and the detail, home and statistics pages are checked. Ids
 * come from rendered rows through OaWeb.find, using patterns whose one group is the number. Each
 * test uses its own option and user names, so rows can be picked out by their text.
 */
package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;

import org.junit.Test;

/** Purchases in the office automation web app: options, apply, edit, delete, approve with a buyer, detail and the statistics. */
public class OaBuyIT {

    private static final String OA = "/pspm-sa-oa/buy";

    @Test
    public void aPurchaseIsAppliedForApprovedAndCounted() throws Exception {
        OaWeb.user("oaweb-buy");
        OaWeb.user("oaweb-buyer");
        Browser admin = Browser.signIn("admin", OA + "/setting");
        assertTrue(admin.post(OA + "/setting-add", "selectType", "3", "optionName", "oaweb gate", "sort", "1").body().contains("\"success\":true"));
        assertTrue(admin.post(OA + "/setting-add", "selectType", "4", "optionName", "oaweb trip", "sort", "1").body().contains("\"success\":true"));
        String setting = admin.get(OA + "/setting").body();
        // The setting page gives each option a row whose id carries its number, and the name cell
        // picks out which row.
        String place = OaWeb.find(setting, "<tr id=\"option-(\\d+)\"><td>oaweb gate</td>");
        String reason = OaWeb.find(setting, "<tr id=\"option-(\\d+)\"><td>oaweb trip</td>");

        Browser teacher = Browser.signIn("oaweb-buy", OA + "/apply");
        // an application without a place is refused
        assertTrue(teacher.post(OA + "/apply", "reasonTypeId", reason, "expense", "2").body().contains("\"success\":false"));
        // The two applications differ only in expense, and the list renders 120.5 as is and 1 as
        // 1.0, which is how the patterns below tell them apart.
        assertTrue(teacher.post(OA + "/apply", "startPlaceId", place, "reasonTypeId", reason, "expense", "120.5").body().contains("\"success\":true"));
        assertTrue(teacher.post(OA + "/apply", "startPlaceId", place, "reasonTypeId", reason, "expense", "1").body().contains("\"success\":true"));
        String list = teacher.get(OA).body();
        String id = OaWeb.find(list, "<tr id=\"buy-(\\d+)\"><td>oaweb-buy</td><td>[^<]*</td><td>oaweb gate</td>\\s*<td>120.5</td>");
        String mistaken = OaWeb.find(list, "<tr id=\"buy-(\\d+)\"><td>oaweb-buy</td><td>[^<]*</td><td>oaweb gate</td>\\s*<td>1.0</td>");
        // Deleting takes the applicant's username after the id and is sent as a POST with _method
        // DELETE.
        assertTrue(teacher.post(OA + "/delete/" + mistaken + "/oaweb-buy", "_method", "DELETE").body().contains("\"success\":true"));
        // The edit changes the expense to 99.5, which the detail page shows after approval.
        assertTrue(teacher.post(OA + "/edit", "id", id, "startPlaceId", place, "reasonTypeId", reason, "expense", "99.5").body().contains("\"success\":true"));

        // handleResult 1 approves, and executionUser is a comma-ended list of buyer usernames.
        assertTrue(admin.post(OA + "/approval", "id", id, "handleResult", "1", "executionUser", "oaweb-buyer,", "handleNote", "ok").body()
                .contains("\"success\":true"));
        String detail = teacher.get(OA + "/detail/" + id).body();
        assertTrue(detail, detail.contains("<td id=\"expense\">99.5</td>") && detail.contains("<td id=\"buyers\">oaweb-buyer</td>")
                && detail.contains("<td id=\"result\">审批通过 admin ok </td>"));
        String home = teacher.get(OA + "/index-module/5").body();
        // The home module lists the reason option, and the deleted application is gone from the
        // list.
        assertTrue(home, home.contains("oaweb trip") && !teacher.get(OA).body().contains("buy-" + mistaken));

        // The buyer export comes as an .xls attachment whose body is an HTML table, and the
        // buyer's row is matched cell by cell.
        HttpResponse<String> xls = admin.get(OA + "/statis/apply-buyer-xls");
        assertEquals("attachment; filename=buy-statistics-apply-buyer.xls", xls.headers().firstValue("Content-Disposition").orElse(""));
        assertTrue(xls.body(), xls.body().contains("<tr><td>oaweb-buyer</td><td>0</td><td>1</td><td>0</td><td>1</td></tr>"));
        // The applicant statistics total is not zero once an application exists.
        assertFalse(admin.get(OA + "/statis/apply-user").body().contains("<span id=\"total\">0</span>"));
    }

    @Test
    public void aBuyerIsNotCountedForALongerAccountEndingInHis() throws Exception {
        OaWeb.user("oaweb-b3");
        OaWeb.user("x-oaweb-b3");
        Browser admin = Browser.signIn("admin", OA + "/setting");
        assertTrue(admin.post(OA + "/setting-add", "selectType", "3", "optionName", "oaweb door", "sort", "1").body().contains("\"success\":true"));
        assertTrue(admin.post(OA + "/setting-add", "selectType", "4", "optionName", "oaweb errand", "sort", "1").body().contains("\"success\":true"));
        String setting = admin.get(OA + "/setting").body();
        String place = OaWeb.find(setting, "<tr id=\"option-(\\d+)\"><td>oaweb door</td>");
        String reason = OaWeb.find(setting, "<tr id=\"option-(\\d+)\"><td>oaweb errand</td>");
        Browser teacher = Browser.signIn("oaweb-b3", OA + "/apply");
        assertTrue(teacher.post(OA + "/apply", "startPlaceId", place, "reasonTypeId", reason, "expense", "7").body().contains("\"success\":true"));
        String id = OaWeb.find(teacher.get(OA).body(), "<tr id=\"buy-(\\d+)\"><td>oaweb-b3</td><td>[^<]*</td><td>oaweb door</td>");
        assertTrue(admin.post(OA + "/approval", "id", id, "handleResult", "1", "executionUser", "x-oaweb-b3,", "handleNote", "ok").body()
                .contains("\"success\":true"));
        // the purchase counts for its buyer x-oaweb-b3 only, not for oaweb-b3, the end of that account
        String xls = admin.get(OA + "/statis/apply-buyer-xls").body();
        // Both rows are checked: x-oaweb-b3 has the approved purchase, and oaweb-b3 has a row of
        // zeros.
        assertTrue(xls, xls.contains("<tr><td>x-oaweb-b3</td><td>0</td><td>1</td><td>0</td><td>1</td></tr>")
                && xls.contains("<tr><td>oaweb-b3</td><td>0</td><td>0</td><td>0</td><td>0</td></tr>"));
    }

    @Test
    public void aStatisticsPageListsAsManyApplicantsAsItsPageSize() throws Exception {
        OaWeb.user("oaweb-b5");
        // Two users make sure there are more applicants than the page size of one.
        OaWeb.user("oaweb-b6");
        Browser admin = Browser.signIn("admin", OA + "/statis/apply-user");
        // a page of one row lists one applicant, not the default ten
        String page = admin.get(OA + "/statis/apply-user?pageSize=1").body();
        // Splitting on the row start with limit -1 gives one piece more than there are rows: one
        // row gives two pieces, so the count is 1.
        assertEquals(page, 1, page.split("<tr><td>", -1).length - 1);
    }
}
