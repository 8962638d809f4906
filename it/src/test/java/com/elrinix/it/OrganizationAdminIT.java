/*
 * Exercises organisation administration through the admin's browser: grades, a class under a
 * grade, a department renamed in place, a teaching group, member add and revoke, and single and
 * batch deletion. Ids are scraped from the organisation list by name with orgId and reused in
 * later URLs, so the steps must run in order. The empty-member case is refused, and the batch
 * delete removes the department, the group and the grade together.
 */
package com.elrinix.it;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Organisation administration at /oa/user: grades, classes, departments, teaching groups and their members. */
public class OrganizationAdminIT {

    /**
     * JUnit builds a new instance for each test, so each test signs in afresh through the
     * constructor.
     */
    private final Browser admin;

    public OrganizationAdminIT() throws Exception {
        admin = Browser.signIn("admin", "/oa/");
    }

    /** The id of the organisation named name in the list under parent (null: the top level). */
    private String orgId(String parent, String name) throws Exception {
        String list = admin.get("/oa/user/list" + (parent == null ? "" : "?orgId=" + parent)).body();
        Matcher m = Pattern.compile("<tr data-org-id=\"(\\d+)\"><td>\\d+</td>\\s*<td><a [^>]*>" + Pattern.quote(name) + "</a>").matcher(list);
        return m.find() ? m.group(1) : null;
    }

    private boolean ok(String json) {
        return json.contains("\"success\":true");
    }

    @Test
    public void theAdministratorManagesOrganisationsAndTheirMembers() throws Exception {
        // grades come from grade.xml; one added is then marked as there
        assertTrue(admin.get("/oa/user/grade").body().contains("name=\"iptGrade\" value=\"7\"/>初一"));
        // Adding grade 7 creates an organisation whose id is the grade's own value 7, as the next
        // check asserts.
        admin.post("/oa/user/grade", "iptGrade", "7");
        assertTrue("7".equals(orgId(null, "初一")));
        assertTrue(admin.get("/oa/user/grade").body().contains("data-grade-id=\"7\""));

        // pid 7 places the class under the grade just added.
        admin.post("/oa/user/organization/1", "orgType", "1", "name", "初一(1)班", "pid", "7", "jcxx020002", "1");
        String klass = orgId("7", "初一(1)班");
        assertTrue(admin.get("/oa/user/organization/" + klass + "?orgType=1").body().contains("value=\"初一(1)班\""));

        admin.post("/oa/user/organization/2", "orgType", "2", "name", "Office", "description", "the office");
        String office = orgId(null, "Office");
        // Posting with the existing id renames the same organisation; the id found under the new
        // name must be unchanged.
        admin.post("/oa/user/organization/2", "id", office, "orgType", "2", "name", "Head office");
        assertTrue(office.equals(orgId(null, "Head office")));
        admin.post("/oa/user/organization/3", "orgType", "3", "name", "Maths group");
        String group = orgId(null, "Maths group");

        // members: none named is refused; added, listed, revoked
        assertFalse(ok(admin.post("/oa/user/organization-user-add/" + office, "usernames", "").body()));
        assertTrue(admin.get("/oa/user/organization-user-add/" + office).body().contains("data-username=\"admin\""));
        assertTrue(ok(admin.post("/oa/user/organization-user-add/" + office, "usernames", "admin").body()));
        assertTrue(admin.get("/oa/user/list?orgId=" + office).body().contains("data-username=\"admin\""));
        // A POST carrying _method=DELETE revokes the named members from the organisation.
        assertTrue(ok(admin.post("/oa/user/user-revoke/" + office, "_method", "DELETE", "usernames", "admin").body()));
        assertFalse(admin.get("/oa/user/list?orgId=" + office).body().contains("data-username=\"admin\""));

        assertTrue(ok(admin.post("/oa/user/organization/" + klass, "_method", "DELETE").body()));
        assertTrue(orgId("7", "初一(1)班") == null);
        // Batch delete takes comma-separated ids, here the department, the group and grade 7.
        assertTrue(ok(admin.post("/oa/user/organization/batch", "_method", "DELETE", "orgIds", office + "," + group + ",7").body()));
        String list = admin.get("/oa/user/list").body();
        assertFalse(list, list.contains("Head office") || list.contains("Maths group") || list.contains("初一"));
    }
}
