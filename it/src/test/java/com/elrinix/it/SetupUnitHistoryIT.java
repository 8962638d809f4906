/*
 * Drives the unit-history pages as the administrator, checking each step by fetching the list page
 * again. It adds an entry, reads its id from the list, then edits and deletes that same id, so the
 * steps must run in this order.
 */
package com.elrinix.it;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Platform setup, unit history (/oa/setup/unit-history): list, add, edit, delete. */
public class SetupUnitHistoryIT {

    /**
     * Captures the digits of a list row's data-history-id attribute as group 1.
     */
    private static final Pattern ROW = Pattern.compile("data-history-id=\"(\\d+)\"");

    @Test
    public void theAdministratorManagesTheUnitHistory() throws Exception {
        Browser admin = Browser.signIn("admin", "/oa/setup");
        assertTrue(admin.get("/oa/setup/unit-history-mod").body().contains("<h1>添加历史沿革</h1>"));
        admin.post("/oa/setup/unit-history-mod", "changeType", "2", "changeDate", "2019-09-01", "content", "renamed");
        String list = admin.get("/oa/setup/unit-history").body();
        Matcher added = ROW.matcher(list);
        assertTrue(added.find());
        String id = added.group(1);
        // The list shows the type's label, not the posted code: changeType 2 comes back as 更名
        // here, and 3 as 合并 after the edit.
        assertTrue(list, list.contains("<td>更名</td><td>2019-09-01</td><td>renamed</td>"));
        // Opening the form with ?id= fills a hidden id field, and the post below that carries this
        // id changes the entry instead of adding one.
        assertTrue(admin.get("/oa/setup/unit-history-mod?id=" + id).body().contains("name=\"id\" value=\"" + id + "\""));
        admin.post("/oa/setup/unit-history-mod", "id", id, "changeType", "3", "changeDate", "2020-01-15", "content", "merged");
        assertTrue(admin.get("/oa/setup/unit-history").body().contains("<td>合并</td><td>2020-01-15</td><td>merged</td>"));

        // The delete is a POST whose _method field asks for DELETE.
        admin.post("/oa/setup/unit-history-delete/" + id, "_method", "DELETE");
        assertFalse(admin.get("/oa/setup/unit-history").body().contains("data-history-id=\"" + id + "\""));
    }
}
