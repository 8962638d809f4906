package com.elrinix.it;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Platform setup, permissions (/oa/setup/permission): by application and by role, saved and read back. */
public class SetupPermissionIT {

    private static final String TEACHER_WRITES = "name=\"permission\" value=\"4_1_2\" checked";

    @Test
    public void theAdministratorGrantsAndRevokesPermissions() throws Exception {
        Browser admin = Browser.signIn("admin", "/oa/setup");
        assertTrue(admin.get("/oa/setup/permission/0").body().contains("href=\"/oa/setup/permission/0/0\""));
        String page = admin.get("/oa/setup/permission/0/0").body();
        assertTrue(page, page.contains("name=\"permission\" value=\"0_1_2\" checked"));
        // an application for everyone: each user type reads it
        assertTrue(admin.get("/oa/setup/permission/0/1200").body().contains("name=\"permission\" value=\"1_0_1\" checked"));

        // by application: the boxes already ticked are sent again, with the teachers' role (4) writing
        List<String> form = new ArrayList<>();
        Matcher ticked = Pattern.compile("name=\"permission\" value=\"([^\"]+)\" checked").matcher(page);
        while (ticked.find()) {
            form.add("permission");
            form.add(ticked.group(1));
        }
        form.add("permission");
        form.add("4_1_2");
        admin.post("/oa/setup/permission/0/0", form.toArray(new String[0]));
        page = admin.get("/oa/setup/permission/0/0").body();
        assertTrue(page.contains(TEACHER_WRITES) && page.contains("value=\"0_1_2\" checked"));

        // by role: the teachers' role shows it; saved with no box ticked, the role loses it
        assertTrue(admin.get("/oa/setup/permission/2").body().contains("href=\"/oa/setup/permission/2/4\""));
        assertTrue(admin.get("/oa/setup/permission/2/4").body().contains("name=\"permission\" value=\"0_2\" checked"));
        admin.post("/oa/setup/permission/2/4");
        assertFalse(admin.get("/oa/setup/permission/2/4").body().contains("checked"));
        page = admin.get("/oa/setup/permission/0/0").body();
        assertFalse(page.contains(TEACHER_WRITES));
        assertTrue(page.contains("value=\"0_1_2\" checked"));
    }
}
