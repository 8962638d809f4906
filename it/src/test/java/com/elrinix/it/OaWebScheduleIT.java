package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;

import org.junit.Test;

/** Schedules in the office automation web app: a category, a schedule with an attachment in the day and list views, completed, delayed, its attachment and itself deleted. */
public class OaWebScheduleIT {

    @Test
    public void aScheduleIsMadeShownCompletedDelayedAndDeleted() throws Exception {
        OaWeb.user("oaweb-sched");
        Browser me = Browser.signIn("oaweb-sched", "/pspm-sa-oa/schedule?view=4");
        assertTrue(me.post("/pspm-sa-oa/schedule/category-detail", "name", "oaweb meetings", "type", "0").body().contains("\"success\":true"));
        String category = OaWeb.find(me.get("/pspm-sa-oa/schedule/category/0").body(), "<tr id=\"category-(\\d+)\"><td>oaweb meetings</td>");

        String today = LocalDate.now().toString(), tomorrow = LocalDate.now().plusDays(1).toString();
        // a start that is no time is a harmless mistake: refused, nothing stored
        assertEquals(400, me.post("/pspm-sa-oa/schedule/new-schedule", "type", "0", "title", "oaweb wrong", "startTime", "soon").statusCode());
        assertTrue(me.post("/pspm-sa-oa/schedule/new-schedule", "type", "0", "title", "oaweb review", "category", category,
                "startTime", today + " 09:00", "endTime", today + " 10:00", "content", "the plan", "appdeix", "oaweb-sched-file").body().contains("\"success\":true"));
        String day = me.get("/pspm-sa-oa/schedule?type=0&view=1&date=" + today).body();
        String id = OaWeb.find(day, "<li id=\"schedule-(\\d+)\">" + today + " 09:00-10:00\\s*<a [^>]*>oaweb review</a> oaweb meetings");
        assertTrue(day, day.contains("<a href=\"/oa/file/file-view/oaweb-sched-file\">") && !day.contains("oaweb wrong"));

        assertTrue(me.get("/pspm-sa-oa/schedule?type=0&view=3&date=" + today.substring(0, 7)).body().contains("oaweb review</a>"));
        assertTrue(me.post("/pspm-sa-oa/schedule/complete/" + id).body().contains("\"success\":true"));
        assertTrue(me.post("/pspm-sa-oa/schedule/delay/" + id, "delayTime", tomorrow + " 14:00").body().contains("\"success\":true"));
        String check = me.get("/pspm-sa-oa/schedule/check/" + id).body();
        assertTrue(check, check.contains("已完成") && check.contains(tomorrow + " 14:00 ~ " + tomorrow + " 15:00"));
        assertTrue(me.json("DELETE", "/pspm-sa-oa/schedule/category/" + category).body().contains("分类已被引用"));

        assertTrue(me.json("DELETE", "/pspm-sa-oa/schedule/schedulefile-del/" + id + "/oaweb-sched-file").body().contains("\"success\":true"));
        assertTrue(me.json("DELETE", "/pspm-sa-oa/schedule/del/" + id).body().contains("\"success\":true"));
        assertFalse(me.get("/pspm-sa-oa/schedule?type=0&view=4").body().contains("oaweb review"));
    }
}
