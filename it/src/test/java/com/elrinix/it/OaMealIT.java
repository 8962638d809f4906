/*
 * Drives the meal pages of the office app. Classifications 5 and 6 supply the place and the
 * reason; a user applies; the administrator deletes one application and handles the other; and the
 * detail, home and user statistics pages are checked. Row ids come from rendered tables through
 * OaWeb.find.
 */
package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;

import org.junit.Test;

/** Meals in the office automation web app: classifications, apply, handle, delete, detail and the statistics. */
public class OaMealIT {

    private static final String OA = "/pspm-sa-oa/meal";

    @Test
    public void aMealIsAppliedForHandledAndCounted() throws Exception {
        OaWeb.user("oaweb-meal");
        Browser admin = Browser.signIn("admin", OA + "/setting");
        assertTrue(admin.post(OA + "/classification-add/5", "name", "oaweb hall", "sort", "1").body().contains("\"success\":true"));
        assertTrue(admin.post(OA + "/classification-add/6", "name", "oaweb guests", "sort", "1").body().contains("\"success\":true"));
        String setting = admin.get(OA + "/setting").body();
        String place = OaWeb.find(setting, "<tr id=\"option-(\\d+)\"><td>oaweb hall</td>");
        String reason = OaWeb.find(setting, "<tr id=\"option-(\\d+)\"><td>oaweb guests</td>");

        Browser teacher = Browser.signIn("oaweb-meal", OA + "/apply");
        // a number of guests that is no number is refused
        assertEquals(400, teacher.post(OA + "/apply", "placeId", place, "reasonId", reason, "outUserCount", "many").statusCode());
        // Only this application has a start time. The list joins start and end with " - ", so the
        // other row shows " - " alone, and the two rows are told apart by that and by the guest
        // count.
        teacher.post(OA + "/apply", "placeId", place, "reasonId", reason, "outUserCount", "8", "expense", "200", "useDtmStart", "2026-12-21 12:00");
        teacher.post(OA + "/apply", "placeId", place, "reasonId", reason, "outUserCount", "99");
        String list = teacher.get(OA).body();
        String id = OaWeb.find(list, "<tr id=\"meal-(\\d+)\"><td>oaweb-meal</td><td>oaweb hall</td>\\s*<td>2026-12-21 12:00 - </td>\\s*<td>8</td>");
        String mistaken = OaWeb.find(list, "<tr id=\"meal-(\\d+)\"><td>oaweb-meal</td><td>oaweb hall</td>\\s*<td> - </td>\\s*<td>99</td>");
        // Unlike purchases, the administrator deletes here, and the path has no username in it.
        assertTrue(admin.post(OA + "/delete/" + mistaken, "_method", "DELETE").body().contains("\"success\":true"));

        // handleResult 1 approves with a note, and the detail line then holds the result text, the
        // handler and the note.
        assertTrue(admin.post(OA + "/reply/" + id, "handleResult", "1", "note", "oaweb ok").body().contains("\"success\":true"));
        String detail = teacher.get(OA + "/detail/" + id).body();
        // (?s) lets .* run across the page's lines, and the handler's name is left open.
        assertTrue(detail, detail.matches("(?s).*<td id=\"result\">审批通过 [^<]* oaweb ok </td>.*") && detail.contains("<td id=\"count\">8</td>"));
        String home = teacher.get(OA + "/index-module/5").body();
        assertTrue(home, home.contains("oaweb hall") && !teacher.get(OA).body().contains("meal-" + mistaken));

        HttpResponse<String> xls = admin.get(OA + "/count-user-excel");
        assertEquals("attachment; filename=meal-statistics-user.xls", xls.headers().firstValue("Content-Disposition").orElse(""));
        // The applicant's row in the user export is matched cell by cell after one application was
        // deleted and the other handled.
        assertTrue(xls.body(), xls.body().contains("<tr><td>oaweb-meal</td><td>1</td><td>0</td><td>1</td><td>0</td></tr>"));
    }
}
