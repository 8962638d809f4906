package com.elrinix.it;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;

import org.junit.Test;

/** Platform setup, login records (/oa/setup/login-record): search by user and dates, delete all. */
public class SetupLoginRecordIT {

    @Test
    public void theAdministratorSearchesAndClearsLoginRecords() throws Exception {
        // signing in at the CAS stand-in writes the record
        Browser admin = Browser.signIn("admin", "/oa/setup");
        String today = LocalDate.now().toString(), yesterday = LocalDate.now().minusDays(1).toString();
        String found = admin.get("/oa/setup/login-record?userId=adm&beginTime=" + today + "&endTime=" + today).body();
        assertTrue(found, found.contains("<td>admin</td><td>127.0.0.1</td>"));
        assertTrue(found.contains("value=\"adm\""));
        // dates that end before the sign-in find nothing
        assertFalse(admin.get("/oa/setup/login-record?userId=adm&endTime=" + yesterday).body().contains("<td>admin</td>"));

        assertTrue(admin.json("DELETE", "/oa/setup/login-record").body().contains("\"success\":true"));
        assertTrue(admin.get("/oa/setup/login-record").body().contains("<span id=\"total-record\">0</span>"));
    }
}
