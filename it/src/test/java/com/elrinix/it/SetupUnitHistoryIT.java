package com.elrinix.it;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Platform setup, unit history (/oa/setup/unit-history): list, add, edit, delete. */
public class SetupUnitHistoryIT {

    private static final Pattern ROW = Pattern.compile("data-history-id=\"(\\d+)\"");

    @Test
    public void theAdministratorManagesTheUnitHistory() throws Exception {
        Browser admin = Browser.signIn("admin", "/oa/setup");
        assertTrue(admin.get("/oa/setup/unit-history-mod").body().contains("<h1>添加历史沿革</h1>"));
        admin.post("/oa/setup/unit-history-mod");
        Matcher added = ROW.matcher(admin.get("/oa/setup/unit-history").body());
        assertTrue(added.find());
        String id = added.group(1);
        assertTrue(admin.get("/oa/setup/unit-history-mod?id=" + id).body().contains("name=\"id\" value=\"" + id + "\""));
        admin.post("/oa/setup/unit-history-mod", "id", id);

        admin.post("/oa/setup/unit-history-delete/" + id, "_method", "DELETE");
        assertFalse(admin.get("/oa/setup/unit-history").body().contains("data-history-id=\"" + id + "\""));
    }
}
