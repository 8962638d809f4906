/*
 * Drives one repair through the web app with three signed-in browsers. The administrator adds a
 * place and a repair condition and makes oaweb-fixer the repairer of the seeded classification.
 * The teacher applies, the repairer replies, and the teacher evaluates, deletes a second
 * application and checks the home module. Ids read from one page are sent with the next request,
 * so the steps must run in this order. The administrator then checks the repairer statistics
 * export and its drill-down.
 */
package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;

import org.junit.Test;

/** Repairs in the office automation web app: classifications, repairers, apply, reply, evaluation, delete and the statistics. */
public class OaRepairIT {

    /**
     * Prefix of every request path in this class.
     */
    private static final String OA = "/pspm-sa-oa/repair";

    @Test
    public void aRepairIsAppliedForRepairedEvaluatedAndCounted() throws Exception {
        OaWeb.user("oaweb-rep");
        OaWeb.user("oaweb-fixer");
        Browser admin = Browser.signIn("admin", OA + "/classification-manage");
        // The seeded classification's id is read from its row on the manage page. It is the parent
        // of the condition and the key of the repairer set below.
        String cid = OaWeb.find(admin.get(OA + "/classification-manage").body(), "<tr id=\"module-(\\d+)\"><td>电教报修</td>");
        // Type 2 entries are added without a parent and type 4 entries with the classification as
        // pid. The two posts below read them back from the JSON lists of the same types.
        assertTrue(admin.post(OA + "/classification-add/2", "name", "oaweb lab", "sort", "1").body().contains("\"success\":true"));
        assertTrue(admin.post(OA + "/classification-add/4", "pid", cid, "name", "oaweb fixed", "sort", "1").body().contains("\"success\":true"));
        String place = OaWeb.find(admin.post(OA + "/classification/2").body(), "\\{\"id\":(\\d+),\"name\":\"oaweb lab\"");
        // The condition id comes only from the list filtered by the same pid it was added under.
        String cond = OaWeb.find(admin.post(OA + "/classification/4", "pid", cid).body(), "\\{\"id\":(\\d+),\"name\":\"oaweb fixed\"");
        // The usernames field sets this classification's repairers. The settings page then shows
        // them in the input keyed by the classification id.
        assertTrue(admin.post(OA + "/repair-user-set/" + cid, "usernames", "oaweb-fixer").body().contains("\"success\":true"));
        assertTrue(admin.get(OA + "/repair-user-set").body().contains("id=\"repairers-" + cid + "\" value=\"oaweb-fixer\""));

        Browser teacher = Browser.signIn("oaweb-rep", OA + "/apply/" + cid);
        // a place that is no classification number is refused
        assertEquals(400, teacher.post(OA + "/apply/" + cid, "placeId", "lab", "description", "oaweb wrong").statusCode());
        // With a valid place id the post answers with the teacher's list, and the row for
        // oaweb-rep gives the new repair's id.
        String list = teacher.post(OA + "/apply/" + cid, "placeId", place, "description", "oaweb projector").body();
        String id = OaWeb.find(list, "<tr id=\"repair-(\\d+)\"><td>oaweb-rep</td>");

        Browser fixer = Browser.signIn("oaweb-fixer", OA + "/reply/" + id);
        // The reply names the condition found above, so the detail page later shows its name, the
        // repairer and the note together.
        assertTrue(fixer.post(OA + "/reply/" + id, "cond", cond, "repairUser", "oaweb-fixer", "note", "oaweb new lamp").body().contains("\"success\":true"));
        // no new repair before the last one is evaluated
        assertTrue(teacher.get(OA + "/apply/" + cid).body().contains("您还有报修未评价"));
        // Evaluating with 1 lifts the block shown just above, and the detail page is expected to
        // show the evaluation text checked next.
        assertTrue(teacher.post(OA + "/evaluate/" + id, "evaluate", "1").body().contains("\"success\":true"));
        String detail = teacher.get(OA + "/detail/" + id).body();
        assertTrue(detail, detail.contains("<td id=\"reply\">oaweb fixed oaweb-fixer oaweb new lamp</td>") && detail.contains("<td id=\"evaluate\">满意</td>"));
        // The teacher now has two rows for oaweb-rep. (?s) lets the match cross lines, and
        // (?:(?!</tr>).)* keeps it inside one row. The captured id is therefore that of the row
        // holding oaweb mistaken, not the projector row listed first.
        String mistaken = OaWeb.find(teacher.post(OA + "/apply/" + cid, "placeId", place, "description", "oaweb mistaken").body(),
                "(?s)<tr id=\"repair-(\\d+)\"><td>oaweb-rep</td>(?:(?!</tr>).)*oaweb mistaken");
        // A POST carrying _method=DELETE stands in for a DELETE request.
        assertTrue(teacher.post(OA + "/delete/" + mistaken, "_method", "DELETE").body().contains("\"success\":true"));
        // The classification's home module, with 5 as the last path segment, must show the
        // remaining repair and not the deleted one.
        String home = teacher.get(OA + "/index-module/" + cid + "/5").body();
        assertTrue(home, home.contains("oaweb projector") && !home.contains("oaweb mistaken"));

        // With xls=true the repairer statistics come as an attachment. The exported row for
        // oaweb-fixer must read 1 and 1.
        HttpResponse<String> xls = admin.get(OA + "/statis/" + cid + "/repairer?xls=true");
        assertEquals("attachment; filename=repair-statistics-repairer.xls", xls.headers().firstValue("Content-Disposition").orElse(""));
        assertTrue(xls.body(), xls.body().contains("<td>oaweb-fixer</td><td>1</td><td>1</td>"));
        // The drill-down takes the classification as type and the repairer as a filter, and must
        // list the repair replied to above.
        String drill = admin.get(OA + "/statis/detail/4?type=" + cid + "&repairUser=oaweb-fixer").body();
        assertTrue(drill, drill.contains("oaweb projector"));
    }
}
