/*
 * Exercises the schedule module over HTTP as signed-in users. It covers categories, creating and
 * editing schedules, the day, month, week, term, list and home-module views, completion, delay,
 * attachments, department schedules and deletion. Ids are scraped from the rendered lists and
 * reused in later URLs, so each test's steps depend on their order. Dates come from the test
 * machine's clock, so a view that should show a schedule is always asked for the same day the
 * schedule was made for. The week and term views also depend on a current term, which one test
 * creates over remote EJB calls and removes afterwards if it made it.
 */
package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.time.LocalDate;

import org.junit.Test;

import com.elrinix.platform.entity.SchoolYear;
import com.elrinix.platform.entity.Term;
import com.elrinix.platform.entity.TermyearId;
import com.elrinix.platform.facade.remote.ISchoolYearFacade;
import com.elrinix.platform.facade.remote.ITermFacade;
import com.elrinix.platform.facade.remote.ITermyearFacade;
import com.elrinix.platform.utilities.RemoteEjbUtil;

/** Schedules in the office automation web app: a category, a schedule with an attachment in the day and list views, completed, delayed, its attachment and itself deleted. */
public class OaWebScheduleIT {

    @Test
    public void aScheduleIsMadeShownCompletedDelayedAndDeleted() throws Exception {
        OaWeb.user("oaweb-sched");
        Browser me = Browser.signIn("oaweb-sched", "/pspm-sa-oa/schedule?view=4");
        assertTrue(me.post("/pspm-sa-oa/schedule/category-detail", "name", "oaweb meetings", "type", "0").body().contains("\"success\":true"));
        // The category id is needed both to file the schedule under it and to show later that a
        // category in use cannot be deleted.
        String category = OaWeb.find(me.get("/pspm-sa-oa/schedule/category/0").body(), "<tr id=\"category-(\\d+)\"><td>oaweb meetings</td>");

        String today = LocalDate.now().toString(), tomorrow = LocalDate.now().plusDays(1).toString();
        // a start that is no time is a harmless mistake: refused, nothing stored
        assertEquals(400, me.post("/pspm-sa-oa/schedule/new-schedule", "type", "0", "title", "oaweb wrong", "startTime", "soon").statusCode());
        assertTrue(me.post("/pspm-sa-oa/schedule/new-schedule", "type", "0", "title", "oaweb review", "category", category,
                "startTime", today + " 09:00", "endTime", today + " 10:00", "content", "the plan", "appdeix", "oaweb-sched-file", "appdeix", "oaweb-sched-file2").body().contains("\"success\":true"));
        String day = me.get("/pspm-sa-oa/schedule?type=0&view=1&date=" + today).body();
        // Day-view rows show the date, start and end times, the title link and the category name,
        // which proves the category was linked.
        String id = OaWeb.find(day, "<li id=\"schedule-(\\d+)\">" + today + " 09:00-10:00\\s*<a [^>]*>oaweb review</a> oaweb meetings");
        // The absence of "oaweb wrong" confirms that the rejected request stored nothing.
        assertTrue(day, day.contains("<a href=\"/oa/file/file-view/oaweb-sched-file\">") && !day.contains("oaweb wrong"));

        // The month view takes a date of year and month only, the first seven characters of the
        // ISO date.
        assertTrue(me.get("/pspm-sa-oa/schedule?type=0&view=3&date=" + today.substring(0, 7)).body().contains("oaweb review</a>"));
        assertTrue(me.post("/pspm-sa-oa/schedule/complete/" + id).body().contains("\"success\":true"));
        // The delay moves the start to tomorrow at 14:00 and keeps the one-hour length of 09:00 to
        // 10:00, which is why the check page expects 14:00 ~ 15:00.
        assertTrue(me.post("/pspm-sa-oa/schedule/delay/" + id, "delayTime", tomorrow + " 14:00").body().contains("\"success\":true"));
        String check = me.get("/pspm-sa-oa/schedule/check/" + id).body();
        assertTrue(check, check.contains("已完成") && check.contains(tomorrow + " 14:00 ~ " + tomorrow + " 15:00"));
        // Deleting a category that a schedule still references is refused with a message instead
        // of succeeding.
        assertTrue(me.json("DELETE", "/pspm-sa-oa/schedule/category/" + category).body().contains("分类已被引用"));

        // The attachment is addressed by the schedule id and its file id, and removing it leaves
        // the schedule in place.
        assertTrue(me.json("DELETE", "/pspm-sa-oa/schedule/schedulefile-del/" + id + "/oaweb-sched-file").body().contains("\"success\":true"));
        assertTrue(me.json("DELETE", "/pspm-sa-oa/schedule/del/" + id).body().contains("\"success\":true"));
        assertFalse(me.get("/pspm-sa-oa/schedule?type=0&view=4").body().contains("oaweb review"));
    }

    @Test
    public void aLateAndAWeeklyScheduleAreShownInTheDayView() throws Exception {
        OaWeb.user("oaweb-sched3");
        Browser me = Browser.signIn("oaweb-sched3", "/pspm-sa-oa/schedule");
        String today = LocalDate.now().toString(), lastWeek = LocalDate.now().minusDays(7).toString();
        // A time this late in the day checks that the day view includes entries near its end.
        me.post("/pspm-sa-oa/schedule/new-schedule", "type", "0", "title", "oaweb late", "startTime", today + " 23:15", "endTime", today + " 23:45");
        // every week on this weekday at nine, from a week ago
        me.post("/pspm-sa-oa/schedule/new-schedule", "type", "0", "title", "oaweb weekly", "startTime", lastWeek + " 09:00", "endTime", lastWeek + " 10:00", "isWeek", "1");
        // The weekly schedule started a week ago, on the same weekday, so it must repeat into
        // today's day view.
        String day = me.get("/pspm-sa-oa/schedule?type=0&view=1&date=" + today).body();
        assertTrue(day, day.contains(">oaweb late</a>") && day.contains(">oaweb weekly</a>"));
    }

    @Test
    public void aDepartmentScheduleReachesTheDepartment() throws Exception {
        OaWeb.user("oaweb-dept1");
        OaWeb.user("oaweb-dept2");
        Browser admin = Browser.signIn("admin", "/oa/user/list");
        // orgType 2 makes a department; its id is then read from the user list by name.
        admin.post("/oa/user/organization/2", "orgType", "2", "name", "oaweb dept");
        String org = OaWeb.find(admin.get("/oa/user/list").body(), "<a href=\"/oa/user/list\\?orgId=(\\d+)\">oaweb dept</a>");
        admin.post("/oa/user/organization-user-add/" + org, "usernames", "oaweb-dept1,oaweb-dept2");

        Browser one = Browser.signIn("oaweb-dept1", "/pspm-sa-oa/schedule/new-schedule/1");
        // For a department schedule (type 1) the new-schedule form pre-checks the signed-in user's
        // own department.
        assertTrue(one.get("/pspm-sa-oa/schedule/new-schedule/1").body().contains("<input type=\"checkbox\" name=\"orgIds\" value=\"" + org + "\" checked/>oaweb dept"));
        String today = LocalDate.now().toString();
        // The schedule is addressed to the department's id, so every member sees it; the second
        // member's day view checks this.
        one.post("/pspm-sa-oa/schedule/new-schedule", "type", "1", "title", "oaweb dept meeting", "startTime", today + " 11:00", "endTime", today + " 12:00", "orgIds", org);
        Browser two = Browser.signIn("oaweb-dept2", "/pspm-sa-oa/schedule");
        assertTrue(two.get("/pspm-sa-oa/schedule?type=1&view=1&date=" + today).body().contains(">oaweb dept meeting</a>"));
    }

    @Test
    public void aScheduleIsEditedAndShownInTheWeekTermListAndHomeModule() throws Exception {
        // the week and term views need a current term, set up as /oa/setup does (the same one ExamIT makes);
        // one made here is taken away afterwards, so that the other tests find the terms as they left them
        ISchoolYearFacade years = (ISchoolYearFacade) RemoteEjbUtil.getEjb("SchoolYearFacadeImpl", ISchoolYearFacade.class.getName(), "localhost", "8080");
        ITermFacade terms = (ITermFacade) RemoteEjbUtil.getEjb("TermFacadeImpl", ITermFacade.class.getName(), "localhost", "8080");
        ITermyearFacade termyears = (ITermyearFacade) RemoteEjbUtil.getEjb("TermyearFacadeImpl", ITermyearFacade.class.getName(), "localhost", "8080");
        // made records whether this test created the year and term, so the finally block removes
        // only what it made and leaves terms from other tests alone.
        boolean made = years.get("EY") == null;
        if (made) {
            SchoolYear year = new SchoolYear();
            year.setId("EY");
            year.setName("exam year");
            Term term = new Term();
            term.setId("ET");
            term.setName("exam term");
            years.add(year);
            terms.add(term);
            // The link runs from 30 days back to 300 days ahead, so today falls inside it and the
            // term counts as current.
            long now = System.currentTimeMillis(), day = 24L * 3600 * 1000;
            termyears.saveOrUpdateTermyear(year, term, new Timestamp(now - 30 * day), new Timestamp(now + 300 * day));
        }
        try {
            editedAndShown();
        } finally {
            if (made) {
                // The year-term link is deleted before the term and the year it joins.
                termyears.delete(new TermyearId("EY", "ET"));
                terms.delete("ET");
                years.delete("EY");
            }
        }
    }

    /**
     * Makes a schedule, edits it by posting again with its id, and checks the new title in the
     * week, term list and home-module views.
     */
    private static void editedAndShown() throws Exception {
        OaWeb.user("oaweb-sched2");
        Browser me = Browser.signIn("oaweb-sched2", "/pspm-sa-oa/schedule");
        String today = LocalDate.now().toString();
        me.post("/pspm-sa-oa/schedule/new-schedule", "type", "0", "title", "oaweb draft", "startTime", today + " 08:00", "endTime", today + " 08:30");
        String id = OaWeb.find(me.get("/pspm-sa-oa/schedule?type=0&view=4").body(), "<li id=\"schedule-(\\d+)\">" + today + " 08:00-08:30\\s*<a [^>]*>oaweb draft</a>");
        assertTrue(me.get("/pspm-sa-oa/schedule/mod/" + id).body().contains("<input name=\"title\" value=\"oaweb draft\"/>"));
        // Posting with an id updates that schedule, which is why the week view must show the same
        // id with the new title and no trace of the old one.
        assertTrue(me.post("/pspm-sa-oa/schedule/new-schedule", "id", id, "type", "0", "title", "oaweb final", "startTime", today + " 08:00", "endTime", today + " 08:30")
                .body().contains("\"success\":true"));

        String week = me.get("/pspm-sa-oa/schedule").body();
        assertTrue(week, week.contains("<li id=\"schedule-" + id + "\">") && week.contains("oaweb final</a>") && !week.contains("oaweb draft"));
        assertTrue(me.get("/pspm-sa-oa/schedule?type=0&view=5").body().contains("oaweb final</a>"));
        assertTrue(me.get("/pspm-sa-oa/schedule/index-module/0/5").body().contains("<a href=\"/pspm-sa-oa/schedule/check/" + id + "\">oaweb final</a>"));
    }
}
