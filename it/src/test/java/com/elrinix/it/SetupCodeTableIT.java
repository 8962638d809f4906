/*
 * Signs in as the administrator and checks code-table listing by type and by parent. It then adds,
 * edits and deletes code 110200 under parent 110000, with the code-id check before the add. The
 * delete at the end leaves 110200 free for the next run.
 */
package com.elrinix.it;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Platform setup, code tables (/oa/setup/setting-code): list by type and parent, add, edit, delete, code-id check. */
public class SetupCodeTableIT {

    @Test
    public void theAdministratorManagesCodeTables() throws Exception {
        Browser admin = Browser.signIn("admin", "/oa/setup");
        // The SFBZ type lists code 1 as its own row.
        assertTrue(admin.get("/oa/setup/setting-code?codeType=SFBZ").body().contains("<tr data-code=\"SFBZ/1\"><td>SFBZ</td><td>1</td>"));
        String children = admin.get("/oa/setup/setting-code?codeType=zhrmghgxzqhdm&pid=110000").body();
        // With pid set, only that parent's children are listed: 110100 appears and the parent
        // 110000 itself does not.
        assertTrue(children, children.contains("data-code=\"zhrmghgxzqhdm/110100\"") && !children.contains("data-code=\"zhrmghgxzqhdm/110000\""));
        // the breadcrumb shows each parent selected among its siblings
        assertTrue(admin.get("/oa/setup/setting-code?codeType=zhrmghgxzqhdm&pid=110100").body().contains("<option value=\"110100\" selected>市辖区</option>"));

        // a code id taken in its type is refused by the check
        assertFalse(admin.post("/oa/setup/check-code-id/110100/zhrmghgxzqhdm").body().contains("\"success\":true"));
        // 110200 is not yet used in this type, so the check succeeds.
        assertTrue(admin.post("/oa/setup/check-code-id/110200/zhrmghgxzqhdm").body().contains("\"success\":true"));

        // The add form opened with pid carries that parent as a form value.
        assertTrue(admin.get("/oa/setup/setting-code-add/zhrmghgxzqhdm?pid=110000").body().contains("name=\"pid\" value=\"110000\""));
        // This post adds 110200; the next post to the same endpoint with the same type and id
        // changes its name.
        admin.post("/oa/setup/setting-code", "id.codeType", "zhrmghgxzqhdm", "id.codeId", "110200", "pid", "110000", "name", "县");
        assertTrue(admin.get("/oa/setup/setting-code?codeType=zhrmghgxzqhdm&pid=110000").body().contains("<td>110200</td>\n  <td><a"));
        admin.post("/oa/setup/setting-code", "id.codeType", "zhrmghgxzqhdm", "id.codeId", "110200", "pid", "110000", "name", "County");
        assertTrue(admin.get("/oa/setup/setting-code/110200/zhrmghgxzqhdm").body().contains("value=\"County\""));

        // The delete answers with JSON, and success is expected.
        assertTrue(admin.post("/oa/setup/setting-code/110200/zhrmghgxzqhdm", "_method", "DELETE").body().contains("\"success\":true"));
        assertFalse(admin.get("/oa/setup/setting-code?codeType=zhrmghgxzqhdm&pid=110000").body().contains("110200"));
    }
}
