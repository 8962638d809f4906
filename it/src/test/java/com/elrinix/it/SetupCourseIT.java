/*
 * Makes a grade organisation, then reads the grade's id from the course form's options. Using that
 * grade, it checks that a course saved without a grade is dropped, and that a new course gets its
 * number from category and grade. It also checks listing by grade, course category and level, then
 * edits and deletes the course. Deleting the grade at the end undoes the setup.
 */
package com.elrinix.it;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Platform setup, courses (/oa/setup/course): list by grade, course or level; add, edit, delete. */
public class SetupCourseIT {

    @Test
    public void theAdministratorManagesCourses() throws Exception {
        Browser admin = Browser.signIn("admin", "/oa/setup");
        // Organization 0 with orgType 0 makes the grade whose id the course form then offers.
        admin.post("/oa/user/organization/0", "orgType", "0", "name", "Course grade");
        Matcher m = Pattern.compile("<option value=\"(\\d+)\" >Course grade</option>").matcher(admin.get("/oa/setup/course-add").body());
        assertTrue(m.find());
        // For example, grade id 35 gives expected course number 1435: category 14 followed by the
        // grade id.
        String grade = m.group(1), id = "14" + grade, row = "<tr data-course-id=\"" + id + "\">";

        // a course sent without its grade is not saved
        admin.post("/oa/setup/course", "jctb010404", "Maths", "zxjx010001", "14", "zxjx010002", "1");
        assertFalse(admin.get("/oa/setup/course").body().contains("<td>Maths</td>"));

        // the number of a new course is its category code and grade
        admin.post("/oa/setup/course", "jctb010403", "", "jctb010404", "Maths", "zxjx010001", "14", "zxjx010002", "1", "orgId", grade);
        String byGrade = admin.get("/oa/setup/course?searchType=grade&subSearchType=" + grade).body();
        assertTrue(byGrade, byGrade.contains(row + "<td>" + id + "</td><td>Maths</td>\n  <td>数学</td><td>国家课程</td><td>Course grade</td>"));
        assertTrue(admin.get("/oa/setup/course?searchType=course&subSearchType=14").body().contains(row));
        // The course was saved in category 14 at level 1, so category 12 and level 2 do not list
        // it.
        assertFalse(admin.get("/oa/setup/course?searchType=course&subSearchType=12").body().contains(row));
        assertFalse(admin.get("/oa/setup/course?searchType=level&subSearchType=2").body().contains(row));

        assertTrue(admin.get("/oa/setup/course/" + id).body().contains("value=\"Maths\""));
        // Sending the existing number edits the course; its level moves to 2, so the level-2 list
        // now finds it.
        admin.post("/oa/setup/course", "jctb010403", id, "jctb010404", "Algebra", "zxjx010001", "14", "zxjx010002", "2", "orgId", grade);
        assertTrue(admin.get("/oa/setup/course?searchType=level&subSearchType=2").body().contains("<td>" + id + "</td><td>Algebra</td>"));

        assertTrue(admin.post("/oa/setup/course/" + id, "_method", "DELETE").body().contains("\"success\":true"));
        assertFalse(admin.get("/oa/setup/course").body().contains(row));
        // Removes the grade made at the start.
        admin.post("/oa/user/organization/" + grade, "_method", "DELETE");
    }
}
