package com.elrinix.it;

import static com.elrinix.it.SetupSyncConnectorIT.one;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Test;

/**
 * Platform setup, opening chosen users on the connector (/oa/setup/batch-sync): a user with a valid mobile phone
 * reaches the connector stand-in, one whose phone is not valid is skipped, and a user already there is not opened again.
 */
public class SetupBatchSyncIT {

    @Test
    public void theChosenUsersReachTheConnector() throws Exception {
        Browser admin = Browser.signIn("admin", "/oa/");
        admin.post("/oa/user/edit", "jctb020120", "bs-good", "jctb020101", "Wang Wu", "userType", "1", "zxxs010109", "13900000011");
        admin.post("/oa/user/edit", "jctb020120", "bs-bad", "jctb020101", "Zhao Liu", "userType", "1", "zxxs010109", "12900000012");
        try (Connection db = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/elrinix_it", "root", "")) {
            // the school is on the connector already (batch-sync opens users of a school that is there)
            db.createStatement().execute("insert ignore into connector_school (code, name)"
                    + " select reg_value, 'Elrinix School' from sys_registry where reg_key = 'unit_code'");

            assertTrue(admin.get("/oa/user/list").body().contains("action=\"/oa/setup/batch-sync\""));
            String json = admin.post("/oa/setup/batch-sync", "usernames", "bs-good,bs-bad").body();
            assertTrue(json, json.contains("\"success\":true") && json.contains("1个用户成功开通"));
            assertEquals("13900000011", one(db, "select group_concat(user_id) from connector_user where user_id in ('13900000011', '12900000012')"));
            assertEquals("1", one(db, "select sync_connector from jctb0201 where jctb020120 = 'bs-good'"));
            assertNotEquals("1", one(db, "select sync_connector from jctb0201 where jctb020120 = 'bs-bad'"));

            assertTrue(admin.post("/oa/setup/batch-sync", "usernames", "bs-good").body().contains("\"success\":false"));
        }
    }
}
