/*
 * Signs in as the administrator, notes which storage server is current, then adds a server,
 * renames it and makes it current. It switches the current server back to the one noted, checks
 * that a non-numeric id is refused on delete, and deletes the new server.
 */
package com.elrinix.it;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Platform setup, storage servers (/oa/setup/storage): list, add, edit, make current, delete. */
public class SetupStorageIT {

    /**
     * Matches a server row whose next line opens with the current cell; group 1 is that server's
     * id.
     */
    private static final Pattern CURRENT = Pattern.compile("<tr data-storage-id=\"(\\d+)\">[^\\n]*\\n\\s*<td class=\"current\">当前");

    @Test
    public void theAdministratorManagesStorageServers() throws Exception {
        Browser admin = Browser.signIn("admin", "/oa/setup");
        Matcher before = CURRENT.matcher(admin.get("/oa/setup/storage").body());
        // null when no server is marked current, in which case there is nothing to switch back to.
        String current = before.find() ? before.group(1) : null;

        // Without storageId the post adds a server; the post further down sends storageId to edit
        // it.
        admin.post("/oa/setup/storage", "name", "Second", "visitUrl", "http://files.example");
        Matcher added = Pattern.compile("data-storage-id=\"(\\d+)\"><td>\\d+</td><td>Second</td>").matcher(admin.get("/oa/setup/storage").body());
        assertTrue(added.find());
        String id = added.group(1);
        assertTrue(admin.get("/oa/setup/storage/" + id).body().contains("value=\"http://files.example\""));
        admin.post("/oa/setup/storage", "storageId", id, "name", "Second store", "visitUrl", "http://files.example");
        assertTrue(admin.get("/oa/setup/storage").body().contains("<td>" + id + "</td><td>Second store</td>"));

        admin.post("/oa/setup/storage/current/" + id);
        Matcher now = CURRENT.matcher(admin.get("/oa/setup/storage").body());
        // The id marked current must be the new server's.
        assertTrue(now.find() && now.group(1).equals(id));
        if (current != null) {
            // Makes the noted server current again so the new one can be deleted and later runs
            // start as before.
            admin.post("/oa/setup/storage/current/" + current);
        }

        // an id that is no number is refused
        assertFalse(admin.post("/oa/setup/storage/x1", "_method", "DELETE").body().contains("\"success\":true"));
        // Deleting the new server removes its row from the list.
        assertTrue(admin.post("/oa/setup/storage/" + id, "_method", "DELETE").body().contains("\"success\":true"));
        assertFalse(admin.get("/oa/setup/storage").body().contains("data-storage-id=\"" + id + "\""));
    }
}
