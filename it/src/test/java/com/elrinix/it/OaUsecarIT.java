/*
 * Takes a car application through the web app. The administrator adds a start place option
 * (selectType 1) and a reason option (selectType 2). The teacher applies twice, deletes the second
 * application and edits the first, and the administrator approves it with a driver. Between apply
 * and edit, the test moves the application's create_time back an hour directly in the database, so
 * the detail page can show the edit kept it. Ids read from one page feed the next request, so the
 * order matters.
 */
package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.DriverManager;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import org.junit.Test;

/** Car use in the office automation web app: options, apply, edit, delete, arrange a driver, detail and the statistics. */
public class OaUsecarIT {

    /**
     * Prefix of every request path in this class.
     */
    private static final String OA = "/pspm-sa-oa/usecar";

    @Test
    public void aCarIsAppliedForArrangedAndCounted() throws Exception {
        OaWeb.user("oaweb-car");
        OaWeb.user("oaweb-driver");
        Browser admin = Browser.signIn("admin", OA + "/setting");
        assertTrue(admin.post(OA + "/setting-add", "selectType", "1", "optionName", "oaweb gate", "sort", "1").body().contains("\"success\":true"));
        assertTrue(admin.post(OA + "/setting-add", "selectType", "2", "optionName", "oaweb trip", "sort", "1").body().contains("\"success\":true"));
        // Both option ids are read from one fetch of the settings page, each from the row named by
        // its optionName.
        String setting = admin.get(OA + "/setting").body();
        String place = OaWeb.find(setting, "<tr id=\"option-(\\d+)\"><td>oaweb gate</td>");
        String reason = OaWeb.find(setting, "<tr id=\"option-(\\d+)\"><td>oaweb trip</td>");

        Browser teacher = Browser.signIn("oaweb-car", OA + "/apply");
        // an application without a start place is refused
        assertTrue(teacher.post(OA + "/apply", "reasonTypeId", reason, "endPlace", "oaweb nowhere").body().contains("\"success\":false"));
        // A full application carries both times and the passenger count. The second application
        // below leaves them out and is still accepted.
        assertTrue(teacher.post(OA + "/apply", "startPlaceId", place, "reasonTypeId", reason, "endPlace", "oaweb museum",
                "useDtmStart", "2026-12-20 08:00", "useDtmEnd", "2026-12-20 12:00", "outUserCount", "3").body().contains("\"success\":true"));
        assertTrue(teacher.post(OA + "/apply", "startPlaceId", place, "reasonTypeId", reason, "endPlace", "oaweb mistaken").body().contains("\"success\":true"));
        String list = teacher.get(OA).body();
        // Rows show applicant, start place and end place, so the two applications are told apart
        // by their end place.
        String id = OaWeb.find(list, "<tr id=\"usecar-(\\d+)\"><td>oaweb-car</td><td>oaweb gate</td><td>oaweb museum</td>");
        String mistaken = OaWeb.find(list, "<tr id=\"usecar-(\\d+)\"><td>oaweb-car</td><td>oaweb gate</td><td>oaweb mistaken</td>");
        // Deleting takes the id and the applicant's username in the path, sent as a POST with
        // _method=DELETE.
        assertTrue(teacher.post(OA + "/delete/" + mistaken + "/oaweb-car", "_method", "DELETE").body().contains("\"success\":true"));
        // an edit keeps the time the application was made
        String made = LocalDateTime.now().minusHours(1).truncatedTo(ChronoUnit.MINUTES).toString().replace('T', ' ');
        // The update runs directly against the test database before the edit, so the edit has an
        // older create_time to keep.
        try (Connection db = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/elrinix_it", "root", "")) {
            db.createStatement().executeUpdate("update oa_use_car_info set create_time = '" + made + "' where id = " + id);
        }
        // The edit changes only the end place, to oaweb zoo, and sends the other fields as
        // applied.
        assertTrue(teacher.post(OA + "/edit", "id", id, "startPlaceId", place, "reasonTypeId", reason, "endPlace", "oaweb zoo",
                "useDtmStart", "2026-12-20 08:00", "useDtmEnd", "2026-12-20 12:00", "outUserCount", "3").body().contains("\"success\":true"));

        // executionUser is a comma-ended list of driver usernames. The detail page is expected to
        // show oaweb-driver without the comma.
        assertTrue(admin.post(OA + "/approval", "id", id, "handleResult", "1", "executionUser", "oaweb-driver,", "handleNote", "ok").body()
                .contains("\"success\":true"));
        // The detail must show the edited end place, the arranged driver, and a result line of
        // result text, approver and note.
        String detail = teacher.get(OA + "/detail/" + id).body();
        assertTrue(detail, detail.contains("<td id=\"end-place\">oaweb zoo</td>") && detail.contains("<td id=\"drivers\">oaweb-driver</td>")
                && detail.contains("<td id=\"result\">审批通过 admin ok </td>"));
        assertTrue(detail, detail.contains("<th>申请时间</th><td>" + made + "</td>"));
        // The home module with 5 in the path must list the edited application, while the full list
        // no longer holds the deleted one.
        String home = teacher.get(OA + "/index-module/5").body();
        assertTrue(home, home.contains("oaweb zoo") && !teacher.get(OA).body().contains("oaweb mistaken"));

        // The export has one row per execution user, and oaweb-driver's row must read 0, 1, 0, 1.
        HttpResponse<String> xls = admin.get(OA + "/statis/apply-out-user-xls");
        assertEquals("attachment; filename=usecar-statistics-apply-out-user.xls", xls.headers().firstValue("Content-Disposition").orElse(""));
        assertTrue(xls.body(), xls.body().contains("<tr><td>oaweb-driver</td><td>0</td><td>1</td><td>0</td><td>1</td></tr>"));
        // A total of 0 on the apply-user statistics page would mean the applications above were
        // not counted.
        assertFalse(admin.get(OA + "/statis/apply-user").body().contains("<span id=\"total\">0</span>"));
    }
}
