/*
 * Signs in as the administrator and walks one new role through add, edit, member list and delete.
 * The role's generated id, read from the list, ties the steps together.
 */
package com.elrinix.it;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Platform setup, roles (/oa/setup/role): list, add, edit, members, delete. */
public class SetupRoleIT {

    @Test
    public void theAdministratorManagesRoles() throws Exception {
        Browser admin = Browser.signIn("admin", "/oa/setup");
        // The add form offers role types as options.
        assertTrue(admin.get("/oa/setup/role-add").body().contains("<option value=\"1\" >组织角色</option>"));
        // No id is sent, so a new role is made; roleType 0 is the type the list then shows for it.
        admin.post("/oa/setup/role", "name", "Librarian", "description", "books", "roleType", "0");
        // pageSize=100 keeps the new role on the one page read, and group 1 captures its id.
        Matcher added = Pattern.compile("data-role-id=\"(\\d+)\"><td>\\d+</td><td>Librarian</td><td>普通角色</td><td>books</td>")
                .matcher(admin.get("/oa/setup/role?pageSize=100").body());
        assertTrue(added.find());
        String id = added.group(1);
        assertTrue(admin.get("/oa/setup/role/" + id).body().contains("value=\"Librarian\""));
        // Sending the captured id edits that role instead of adding one.
        admin.post("/oa/setup/role", "id", id, "name", "Head librarian", "description", "books", "roleType", "0");
        assertTrue(admin.get("/oa/setup/role?pageSize=100").body().contains("<td>" + id + "</td><td>Head librarian</td>"));

        // the administrator is a member of the administrators' role (0); the new role has none
        assertTrue(admin.get("/oa/setup/role-member/0").body().contains("data-username=\"admin\""));
        // A page with no data-username attribute means the role has no members.
        assertFalse(admin.get("/oa/setup/role-member/" + id).body().contains("data-username="));

        assertTrue(admin.post("/oa/setup/role/" + id, "_method", "DELETE").body().contains("\"success\":true"));
        // After a successful delete the role's row is gone from the list.
        assertFalse(admin.get("/oa/setup/role?pageSize=100").body().contains("data-role-id=\"" + id + "\""));
    }
}
