/*
 * Drives /oa/user in a signed-in browser and checks the results both on the pages and through
 * remote facades looked up on localhost port 8080. The first test walks one user through adding,
 * editing, a phone change, the pickers, pictures, a permission check and deletes. The other two
 * add pupils and parents through the edit form and count each parent's children through the
 * parents facade.
 */
package com.elrinix.it;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.facade.remote.IUserFacade;
import com.elrinix.platform.utilities.MD5;
import com.elrinix.platform.utilities.RemoteEjbInvoke;

/** User administration at /oa/user as the administrator reaches it, and the user pictures at /oa/userPicture. */
public class UserAdminIT {

    /**
     * Remote view of the server under test. It reads what the pages stored, such as the password
     * hash, and adds a user with a picture without going through the form.
     */
    private final IUserFacade users = RemoteEjbInvoke.getUserFacade("localhost", "8080");

    @Test
    public void theAdministratorManagesUsers() throws Exception {
        Browser admin = Browser.signIn("admin", "/oa/");
        // a username that exists is reported taken
        assertTrue(admin.post("/oa/user/username-exists-check/admin").body().contains("\"success\":true"));
        // A free username gives success false, so success true means the name is taken.
        assertTrue(admin.post("/oa/user/username-exists-check/ua-wang").body().contains("\"success\":false"));

        // added without a password: the default one
        String view = admin.post("/oa/user/edit", "jctb020120", "ua-wang", "jctb020101", "Wang Fang", "userType", "1",
                "from_url", "list").body();
        // Saving answers with the user's view page, where the name appears.
        assertTrue(view, view.contains("<td id=\"name\">Wang Fang</td>"));
        // With no password field sent, the stored password is the MD5 hash of elrinix.
        assertEquals(MD5.getMD5Str("elrinix"), users.getUserByUsername("ua-wang").getPassword());
        assertTrue(admin.get("/oa/user/edit/ua-wang").body().contains("value=\"Wang Fang\""));

        // edited, with a password set in the form
        view = admin.post("/oa/user/edit", "jctb020120", "ua-wang", "jctb020101", "Wang Li", "userType", "1",
                "password", "s3cret").body();
        assertTrue(view, view.contains("<td id=\"name\">Wang Li</td>"));
        // A password sent in the form replaces the stored one, also kept as its MD5 hash.
        assertEquals(MD5.getMD5Str("s3cret"), users.getUserByUsername("ua-wang").getPassword());
        // Wang+Li is the form-encoded space, so the filter is the full edited name.
        assertTrue(admin.get("/oa/user/list?name=Wang+Li").body().contains("data-username=\"ua-wang\""));

        // mod-phone takes one json parameter holding an array of userId and phone pairs, so
        // several users can change in one post.
        String phone = admin.post("/oa/user/mod-phone", "json", "[{\"userId\":\"ua-wang\",\"phone\":\"13800000001\"}]").body();
        assertTrue(phone, phone.contains("\"success\":true"));
        assertTrue(admin.get("/oa/user/view/ua-wang").body().contains("<td id=\"phone\">13800000001</td>"));

        // the pickers open
        for (String picker : new String[] { "parent-organization-select", "subject-select", "organizations-select",
                "organization-roles-select", "normal-role-select", "children-select", "user-picture-modify" }) {
            // Each picker only has to answer status 200; its content is not checked.
            assertEquals(picker, 200, admin.get("/oa/user/" + picker).statusCode());
        }

        // a user's picture, or the no-photo image for a user without one
        Jctb0201 pictured = new Jctb0201();
        pictured.setJctb020120("ua-pic");
        pictured.setJctb020101("Pic");
        pictured.setUserType(UserType.STAFF);
        // The picture bytes start with the GIF89a signature, followed by three more bytes, and the
        // endpoint must return all of them unchanged.
        pictured.setJctb020119(new byte[] { 'G', 'I', 'F', '8', '9', 'a', 1, 2, 3 });
        users.add(pictured);
        assertArrayEquals(pictured.getJctb020119(), admin.bytes("/oa/userPicture?username=ua-pic").body());
        // The fallback is compared byte for byte with nophoto.gif read from the web module's
        // sources. The path is relative to the working directory, so the test must run from a
        // folder beside 012_web.
        assertArrayEquals(Files.readAllBytes(Paths.get("../012_web/src/main/webapp/images/nophoto.gif")),
                admin.bytes("/oa/userPicture?username=ua-wang").body());

        // a user without the user-management permission is turned away
        Browser wang = Browser.signIn("ua-wang", "/oa/");
        assertTrue(wang.get("/oa/user/list").body().contains("id=\"permission-denied\""));

        // A single delete is a POST to /oa/user/<username> whose _method asks for DELETE.
        assertTrue(admin.post("/oa/user/ua-wang", "_method", "DELETE").body().contains("\"success\":true"));
        assertNull(users.getUserByUsername("ua-wang"));
        // ua-li exists only to be removed, together with ua-pic, by the batch delete below.
        admin.post("/oa/user/edit", "jctb020120", "ua-li", "jctb020101", "Li", "userType", "1");
        // usernames is one comma-separated value naming every user to remove.
        assertTrue(admin.post("/oa/user/batch", "_method", "DELETE", "usernames", "ua-li,ua-pic").body().contains("\"success\":true"));
        // Fails if either user is left.
        assertFalse(users.checkUsernameExists("ua-li") || users.checkUsernameExists("ua-pic"));
    }

    @Test
    public void aParentOfTwoChildrenBringsNoOtherParentAlong() throws Exception {
        Browser admin = Browser.signIn("admin", "/oa/");
        // Pupils use userType 0 and parents userType 2. The childrens field carries a child's
        // username and is repeated once per child.
        admin.post("/oa/user/edit", "jctb020120", "ua-pupil-a", "jctb020101", "Pupil A", "userType", "0");
        admin.post("/oa/user/edit", "jctb020120", "ua-pupil-b", "jctb020101", "Pupil B", "userType", "0");
        // The mother is linked to pupil A before the father takes both pupils, so the count below
        // shows whether linking B to the father also reached A's other parent.
        admin.post("/oa/user/edit", "jctb020120", "ua-mother", "jctb020101", "Mother", "userType", "2", "childrens", "ua-pupil-a");
        admin.post("/oa/user/edit", "jctb020120", "ua-father", "jctb020101", "Father", "userType", "2",
                "childrens", "ua-pupil-a", "childrens", "ua-pupil-b");
        // getChildrenInfo lists one entry per child linked to the parent.
        assertEquals(2, RemoteEjbInvoke.getParentsFacade("localhost", "8080").getChildrenInfo("ua-father").size());
        // the mother of the first child is not made a parent of the second
        assertEquals(1, RemoteEjbInvoke.getParentsFacade("localhost", "8080").getChildrenInfo("ua-mother").size());
    }

    @Test
    public void deletingAParentKeepsTheChildren() throws Exception {
        Browser admin = Browser.signIn("admin", "/oa/");
        admin.post("/oa/user/edit", "jctb020120", "ua-pupil", "jctb020101", "Pupil", "userType", "0");
        admin.post("/oa/user/edit", "jctb020120", "ua-parent", "jctb020101", "Parent", "userType", "2", "childrens", "ua-pupil");
        assertEquals(1, RemoteEjbInvoke.getParentsFacade("localhost", "8080").getChildrenInfo("ua-parent").size());
        // The parent is removed through the page, the same way as any other user.
        assertTrue(admin.post("/oa/user/ua-parent", "_method", "DELETE").body().contains("\"success\":true"));
        assertNull(users.getUserByUsername("ua-parent"));
        // The linked child still exists, so deleting a parent does not remove its children.
        assertTrue(users.checkUsernameExists("ua-pupil"));
    }
}
