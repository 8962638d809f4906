/*
 * Signs in as the administrator and adds, edits and deletes textbook TB-1 through one edit
 * endpoint. It also checks that an unknown id opens an add form.
 */
package com.elrinix.it;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Platform setup, textbooks (/oa/setup/textbook): list, add, edit, delete. */
public class SetupTextbookIT {

    @Test
    public void theAdministratorManagesTextbooks() throws Exception {
        Browser admin = Browser.signIn("admin", "/oa/setup");
        // No textbook TB-1 exists yet, so this post adds it; posting the same id again updates it.
        admin.post("/oa/setup/textbook-edit", "id", "TB-1", "jcbx040125", "5");
        assertTrue(admin.get("/oa/setup/textbook").body().contains("<tr data-textbook-id=\"TB-1\"><td>TB-1</td><td>5</td>"));
        assertTrue(admin.get("/oa/setup/textbook-edit/TB-1").body().contains("value=\"5\""));
        admin.post("/oa/setup/textbook-edit", "id", "TB-1", "jcbx040125", "6");
        assertTrue(admin.get("/oa/setup/textbook").body().contains("<td>TB-1</td><td>6</td>"));
        // an unknown textbook opens an empty form
        assertTrue(admin.get("/oa/setup/textbook-edit/TB-9").body().contains("<h1>添加教材</h1>"));

        // Deleting TB-1 leaves the list without it for the next run.
        admin.post("/oa/setup/textbook-delete/TB-1", "_method", "DELETE");
        assertFalse(admin.get("/oa/setup/textbook").body().contains("data-textbook-id=\"TB-1\""));
    }
}
