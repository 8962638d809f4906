/*
 * Signs in as the administrator and checks the campus list, the campus-number check, and the add,
 * edit and delete of a campus numbered 07. The test ends by deleting 07, so it can run again.
 */
package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Platform setup, campuses (/oa/setup/campus): list, add, edit, delete, campus-number check. */
public class SetupCampusIT {

    @Test
    public void theAdministratorManagesCampuses() throws Exception {
        Browser admin = Browser.signIn("admin", "/oa/setup");
        // the main campus (00) is made on start; its number is taken unless it is the one edited
        assertTrue(admin.get("/oa/setup/campus").body().contains("<tr data-campus-num=\"00\"><td>00</td><td>主校区</td><td>默认</td>"));
        // The check answers "true" when the number is already taken by a campus other than the one
        // being edited.
        assertEquals("true", admin.post("/oa/setup/campus-num-check", "campusNum", "00", "currentNum", "").body());
        assertEquals("false", admin.post("/oa/setup/campus-num-check", "campusNum", "00", "currentNum", "00").body());
        // 07 is not in use yet, so the check answers "false".
        assertEquals("false", admin.post("/oa/setup/campus-num-check", "campusNum", "07", "currentNum", "").body());

        // An empty currentNum makes this an add rather than an edit.
        admin.post("/oa/setup/campus-edit", "currentNum", "", "jcxx010201", "07", "jcxx010202", "North");
        assertEquals("true", admin.post("/oa/setup/campus-num-check", "campusNum", "07", "currentNum", "").body());
        assertTrue(admin.get("/oa/setup/campus-edit/07").body().contains("value=\"North\""));
        // currentNum 07 edits that campus; with isDefault false the default column stays empty, as
        // the next assertion expects.
        admin.post("/oa/setup/campus-edit", "currentNum", "07", "isDefault", "false", "jcxx010201", "07", "jcxx010202", "North campus");
        assertTrue(admin.get("/oa/setup/campus").body().contains("<tr data-campus-num=\"07\"><td>07</td><td>North campus</td><td></td>"));

        // The form field _method carries DELETE on a POST.
        admin.post("/oa/setup/campus-delete/07", "_method", "DELETE");
        assertFalse(admin.get("/oa/setup/campus").body().contains("data-campus-num=\"07\""));
    }
}
