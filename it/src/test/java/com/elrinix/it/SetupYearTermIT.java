/*
 * Exercises terms and school years as the administrator. Terms are named and deleted by id. A year
 * named <y>-<y+1> is saved with dates for every term its form lists, then saved again, then
 * deleted. dates builds the post from the term inputs of a fetched form, so the terms posted are
 * the ones that form offered.
 */
package com.elrinix.it;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Year;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Platform setup, school years and terms (/oa/setup/year-term, /oa/setup/term): add, edit, delete. */
public class SetupYearTermIT {

    /** The year form's fields: term 1 from start to January, every other term from February to July. */
    private static String[] dates(String form, String year, String start) {
        // With four-digit years, substring(5) skips the first year and the hyphen, so next is the
        // later year as a number.
        int next = Integer.parseInt(year.substring(5));
        // id and name both carry the year name. Term fields follow as alternating name and value,
        // the layout the tests pass to Browser.post.
        List<String> fields = new ArrayList<>(List.of("id", year, "name", year));
        // Each term's start input is named <term>-startTime, for example 1-startTime; group 1 is
        // the term prefix.
        Matcher term = Pattern.compile("name=\"([^\"]+)-startTime\"").matcher(form);
        while (term.find()) {
            // Term 1 runs from the given start to January 20 of the later year. Every other term
            // gets February 20 to July 10 of the later year, so with three terms, both 2 and 3 get
            // the same dates.
            boolean first = term.group(1).equals("1");
            fields.addAll(List.of(term.group(1) + "-startTime", first ? start : next + "-02-20",
                    term.group(1) + "-endTime", first ? next + "-01-20" : next + "-07-10"));
        }
        return fields.toArray(new String[0]);
    }

    @Test
    public void theAdministratorManagesSchoolYearsAndTerms() throws Exception {
        Browser admin = Browser.signIn("admin", "/oa/setup");
        // terms are the XQ codes; one added is no longer offered
        admin.post("/oa/setup/term-edit", "id", "1", "name", "第一学期");
        admin.post("/oa/setup/term-edit", "id", "2", "name", "Spring");
        assertFalse(admin.get("/oa/setup/term-edit").body().contains("<option value=\"1\""));
        // Gives term 2 its name back so the list check below finds 第二学期.
        admin.post("/oa/setup/term-edit", "id", "2", "name", "第二学期");
        assertTrue(admin.get("/oa/setup/term").body().contains("<tr data-term-id=\"2\"><td>2</td><td>第二学期</td>"));

        // The year under test is the current calendar year and the next, which the add form must
        // offer until that year is saved.
        int y = Year.now().getValue();
        String year = y + "-" + (y + 1);
        String form = admin.get("/oa/setup/year-yerm-edit").body();
        assertTrue(form.contains("<option value=\"" + year + "\""));
        // every term on the form is sent with its dates (one left out stops the save at it)
        admin.post("/oa/setup/year-yerm-edit", dates(form, year, y + "-09-01"));
        String list = admin.get("/oa/setup/year-term").body();
        // The list shows the year as a span from term 1's start to July 10, the end sent for the
        // other terms.
        assertTrue(list, list.contains("<td>" + y + "-09-01 ~ " + (y + 1) + "-07-10</td>"));
        // Once saved, the year no longer appears among the add form's options.
        assertFalse(admin.get("/oa/setup/year-yerm-edit").body().contains("<option value=\"" + year + "\""));

        // Posting again with the same id and the form fetched before the save changes the stored
        // year; only term 1's start moves by a day.
        admin.post("/oa/setup/year-yerm-edit", dates(form, year, y + "-09-02"));
        // The edit form at /year-yerm-edit/<year> shows the stored start.
        assertTrue(admin.get("/oa/setup/year-yerm-edit/" + year).body().contains("name=\"1-startTime\" value=\"" + y + "-09-02\""));

        // Deletes are POSTs whose _method asks for DELETE, and they answer JSON carrying a success
        // flag.
        assertTrue(admin.post("/oa/setup/year-yerm-edit/" + year, "_method", "DELETE").body().contains("\"success\":true"));
        assertFalse(admin.get("/oa/setup/year-term").body().contains("data-school-year-id=\"" + year + "\""));
        assertTrue(admin.post("/oa/setup/term/2", "_method", "DELETE").body().contains("\"success\":true"));
        assertFalse(admin.get("/oa/setup/term").body().contains("data-term-id=\"2\""));
    }

    @Test
    public void aYearOfThreeTermsIsListedWithItsDates() throws Exception {
        Browser admin = Browser.signIn("admin", "/oa/setup");
        admin.post("/oa/setup/term-edit", "id", "1", "name", "第一学期");
        admin.post("/oa/setup/term-edit", "id", "2", "name", "第二学期");
        admin.post("/oa/setup/term-edit", "id", "3", "name", "第三学期");
        // Uses last year's span rather than the one the other test saves, so the two tests never
        // post the same year.
        int y = Year.now().getValue() - 1;
        String year = y + "-" + (y + 1);
        // The form is fetched right here, after term 3 was named, so dates finds term 3 among its
        // inputs and gives it February to July.
        admin.post("/oa/setup/year-yerm-edit", dates(admin.get("/oa/setup/year-yerm-edit").body(), year, y + "-09-01"));
        String list = admin.get("/oa/setup/year-term").body();
        // With three terms the span still ends on July 10, the end given to terms 2 and 3.
        assertTrue(list, list.contains("<td>" + y + "-09-01 ~ " + (y + 1) + "-07-10</td>"));

        assertTrue(admin.post("/oa/setup/year-yerm-edit/" + year, "_method", "DELETE").body().contains("\"success\":true"));
        assertTrue(admin.post("/oa/setup/term/3", "_method", "DELETE").body().contains("\"success\":true"));
    }
}
