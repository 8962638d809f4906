/*
 * Builds a grade, a class and a department, plus a pupil and a teacher placed in them. It then
 * opens the school on the connector and reads the connector tables and the platform's rows over
 * JDBC to check what arrived and what got marked synced. The helper one runs those reads and is
 * also imported by SetupBatchSyncIT.
 */
package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

/**
 * Platform setup, opening the school on the connector (/oa/setup/sync-connector): the school, its classes and
 * departments and their users reach the connector stand-in (its connector_* tables), and the platform marks them
 * synced.
 */
public class SetupSyncConnectorIT {

    /**
     * Binds each argument as a string to placeholders 1 to n in order and returns the first column
     * of the first row, or null when there are no rows. The result set closes with the statement
     * at the end of the try.
     */
    static String one(Connection db, String query, String... args) throws Exception {
        try (PreparedStatement sql = db.prepareStatement(query)) {
            for (int i = 0; i < args.length; i++) {
                sql.setString(i + 1, args[i]);
            }
            ResultSet row = sql.executeQuery();
            return row.next() ? row.getString(1) : null;
        }
    }

    @Test
    public void theAdministratorOpensTheSchoolOnTheConnector() throws Exception {
        Browser admin = Browser.signIn("admin", "/oa/");
        admin.post("/oa/user/grade", "iptGrade", "8");
        // orgType 1 is a class, placed under the grade 8 made just before; orgType 2 on the next
        // line is a department.
        admin.post("/oa/user/organization/1", "orgType", "1", "name", "sc-class", "pid", "8", "jcxx020002", "1");
        admin.post("/oa/user/organization/2", "orgType", "2", "name", "sc-dept");
        // userType 0 for the pupil and 1 for the teacher; the mobile numbers are the user ids the
        // connector tables are queried by.
        admin.post("/oa/user/edit", "jctb020120", "sc-pupil", "jctb020101", "Zhang San", "userType", "0", "zxxs010109", "13900000001");
        admin.post("/oa/user/edit", "jctb020120", "sc-teacher", "jctb020101", "Li Si", "userType", "1", "zxxs010109", "13900000002");
        try (Connection db = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/elrinix_it", "root", "")) {
            // The organisation's id is read from the database by its name, since the posts above
            // do not return it.
            admin.post("/oa/user/organization-user-add/" + one(db, "select id from organization where name = 'sc-class'"), "usernames", "sc-pupil");
            admin.post("/oa/user/organization-user-add/" + one(db, "select id from organization where name = 'sc-dept'"), "usernames", "sc-teacher");

            assertTrue(admin.get("/oa/setup/unit-info").body().contains("action=\"/oa/setup/sync-connector\""));
            String json = admin.post("/oa/setup/sync-connector").body();
            assertTrue(json, json.contains("\"success\":true"));
            // The connector school's code must equal the registry's unit_code.
            assertEquals("Elrinix School", one(db, "select s.name from connector_school s join sys_registry r on r.reg_key = 'unit_code' and r.reg_value = s.code"));
            assertEquals("1", one(db, "select reg_value from sys_registry where reg_key = 'sync_connector'"));
            assertTrue(admin.get("/oa/setup/unit-info").body().contains("<div id=\"sync-connector\">已同步家校通</div>"));
            // each user is in the connector organisation its class (type 1) or department (type 2) became, named as they are
            String member = "select concat(u.last_name, '|', u.first_name, '|', o.org_name, '|', o.org_type) from connector_user u"
                    + " join connector_org_member m on m.user_id = u.user_id join connector_organization o on o.org_id = m.org_id where u.user_id = ?";
            // The last name is the first character of the full name and the first name is the
            // rest: "Zhang San" gives Z and "hang San", with the class as type 1.
            assertEquals("Z|hang San|sc-class|1", one(db, member, "13900000001"));
            assertEquals("L|i Si|sc-dept|2", one(db, member, "13900000002"));
            // A minimum of 1 means both users are marked synced.
            assertEquals("1", one(db, "select min(sync_connector) from jctb0201 where jctb020120 in ('sc-pupil', 'sc-teacher')"));
        }
    }
}
