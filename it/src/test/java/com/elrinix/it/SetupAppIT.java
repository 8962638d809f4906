/*
 * Works through a browser session signed in as the administrator. The test checks that the
 * application list shows the platform setup application (id 0), that its name and description can
 * be changed, and that its active and top-bar flags can be switched. It puts each change back, so
 * later runs find the original row.
 */
package com.elrinix.it;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Platform setup, applications (/oa/setup/app-manage): list, edit, show on the top bar. */
public class SetupAppIT {

    /**
     * Built in the constructor, so JUnit signs in again for each new instance it makes.
     */
    private final Browser admin;

    public SetupAppIT() throws Exception {
        admin = Browser.signIn("admin", "/oa/setup");
    }

    /** The platform setup application's row in the list. */
    private String setupRow() throws Exception {
        String list = admin.get("/oa/setup/app-manage").body();
        // If the row is missing, indexOf gives -1 and substring throws, which fails the test.
        int at = list.indexOf("<tr data-app-id=\"0\">");
        return list.substring(at, list.indexOf("</tr>", at));
    }

    @Test
    public void theAdministratorEditsTheApplications() throws Exception {
        assertTrue(admin.get("/oa/setup/app-manage").body().contains("Elrinix School"));
        assertTrue(setupRow().contains("<td>平台管理</td><td>平台设置</td>"));
        assertTrue(admin.get("/oa/setup/app-manage/0").body().contains("value=\"平台管理\""));

        // a form sent without "active" switches the application off
        admin.post("/oa/setup/app-manage", "id", "0", "name", "Setup", "description", "the setup");
        String row = setupRow();
        assertTrue(row, row.contains("<td>Setup</td><td>the setup</td>") && row.contains("<td class=\"active\">0</td>"));
        // Restores the original name and description and sends "active" so the application is on
        // again.
        admin.post("/oa/setup/app-manage", "id", "0", "name", "平台管理", "description", "平台设置", "active", "1");
        assertTrue(setupRow().contains("<td class=\"active\">1</td>"));

        admin.post("/oa/setup/topbar-show/0/1");
        assertTrue(setupRow().contains("<td class=\"top-bar\">1</td>"));
        // Sets the top-bar flag back to 0.
        admin.post("/oa/setup/topbar-show/0/0");
        assertTrue(setupRow().contains("<td class=\"top-bar\">0</td>"));
    }
}
