/*
 * Runs one user's net disk through folder and file creation, rename, move and deletion, checking
 * the used size shown on the page. The administrator then sets that user's quota. Folder and file
 * ids are read from the root listing and reused by every later step, so the order holds. Files are
 * registered by posting their file id, name, format and size, without sending any contents.
 */
package com.elrinix.it;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The net disk in the office automation web app: folders and files made, renamed, moved and deleted, and a user's quota. */
public class OaWebDiskIT {

    @Test
    public void filesAndFoldersAreKeptMovedAndDeletedWithinTheQuota() throws Exception {
        OaWeb.user("oaweb-disk");
        Browser me = Browser.signIn("oaweb-disk", "/pspm-sa-oa/disk");
        // a folder without a name is a harmless mistake: refused
        assertTrue(me.post("/pspm-sa-oa/disk/folder-create", "name", "", "pid", "0").body().contains("\"success\":false"));
        assertTrue(me.post("/pspm-sa-oa/disk/folder-create", "name", "oaweb docs", "pid", "0").body().contains("\"success\":true"));
        // the file itself is on the file server; the page posts the platform's FileInfo of it
        assertTrue(me.post("/pspm-sa-oa/disk/upload/0", "fileId", "oaweb-disk-1", "originalName", "plan", "originalFormat", "txt", "size", "5")
                .body().contains("\"success\":true"));
        // The root listing gives the folder id from its row and the file id from its row. There
        // the txt format picks the cell class and the fileId forms the view link.
        String root = me.get("/pspm-sa-oa/disk").body();
        String folder = OaWeb.find(root, "<tr id=\"folder-(\\d+)\"><td><a [^>]*>oaweb docs</a>");
        String file = OaWeb.find(root, "<tr id=\"file-(\\d+)\"><td class=\"file-txt\"><a href=\"/oa/file/file-view/oaweb-disk-1\">plan</a></td><td>5</td>");
        // The used size equals the posted size 5 of the only file.
        assertTrue(root, root.contains("已用 <span id=\"used-size\">5</span>"));

        assertTrue(me.post("/pspm-sa-oa/disk/re-filename", "name", "plan 2027", "fileId", file).body().contains("\"success\":true"));
        assertTrue(me.post("/pspm-sa-oa/disk/rename", "name", "oaweb papers", "folderId", folder).body().contains("\"success\":true"));
        // The move page lists oaweb papers as a target under the folder's id, which shows the
        // rename above took effect.
        assertTrue(me.get("/pspm-sa-oa/disk/file-move?fileId=" + file).body().contains("value=\"" + folder + "\"/>oaweb papers</label>"));
        assertTrue(me.post("/pspm-sa-oa/disk/file-move/" + folder, "fileId", file).body().contains("\"success\":true"));
        // After the move, the file is gone from the root and is listed inside the folder, reached
        // with pid set to the folder id.
        assertFalse(me.get("/pspm-sa-oa/disk").body().contains("plan 2027"));
        String inside = me.get("/pspm-sa-oa/disk?pid=" + folder).body();
        assertTrue(inside, inside.contains(">oaweb papers</a></p>") && inside.contains(">plan 2027</a>"));

        // Deletes are sent with the DELETE method through json, while the other writes here are
        // form posts.
        assertTrue(me.json("DELETE", "/pspm-sa-oa/disk/delete/" + file).body().contains("\"success\":true"));
        // a folder goes with the files in it
        me.post("/pspm-sa-oa/disk/upload/" + folder, "fileId", "oaweb-disk-2", "originalName", "left", "originalFormat", "txt", "size", "5");
        assertTrue(me.json("DELETE", "/pspm-sa-oa/disk/folder-delete/" + folder).body().contains("\"success\":true"));
        assertFalse(me.get("/pspm-sa-oa/disk").body().contains("oaweb papers"));

        Browser admin = Browser.signIn("admin", "/pspm-sa-oa/disk/user-space-size-set");
        // The quota page filtered by name must hold a row for the user.
        assertTrue(admin.get("/pspm-sa-oa/disk/user-space-size-set?name=oaweb-disk").body().contains("<tr id=\"user-oaweb-disk\">"));
        // The size field's name carries the username. 50 becomes a total of 52428800 bytes on the
        // user's own page, which is 50 × 1024 × 1024.
        admin.post("/pspm-sa-oa/disk/user-space-size-set", "iptUsername", "oaweb-disk", "iptSpaceSize_oaweb-disk", "50");
        assertTrue(me.get("/pspm-sa-oa/disk").body().contains("<span id=\"total-size\">52428800</span>"));
    }
}
