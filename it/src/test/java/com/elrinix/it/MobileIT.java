/*
 * Exercises the mobile JSON API through plain form posts and gets. Login answers "true" or
 * "false", profile calls work only for the user the session signed in as, and resource calls need
 * no login. seed runs once before all tests: it adds a role, an organisation, three users and a
 * course through remote facades, then writes resource, file, tag and knowledge rows straight into
 * the test database. it-mobile holds the role and the organisation, it-mobile-save is the user
 * whose profile gets changed, and it-mobile-other owns r-old and acts as the wrong user.
 */
package com.elrinix.it;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Base64;

import org.junit.BeforeClass;
import org.junit.Test;

import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.common.enums.RoleType;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.entity.Zxjx01;
import com.elrinix.platform.facade.impl.RoleFacadeImpl;
import com.elrinix.platform.facade.remote.IRoleFacade;
import com.elrinix.platform.facade.remote.IUserFacade;
import com.elrinix.platform.utilities.RemoteEjbInvoke;
import com.elrinix.platform.utilities.RemoteEjbUtil;

/**
 * The mobile API (/mobile-web) as the phone client calls it: plain HTTP, the username as a parameter, the
 * profile calls in the session that signed in as that user. The users come through the platform's remote
 * views; the e-learning resources, which no page in this tree writes, straight into their tables.
 */
public class MobileIT {

    /**
     * API is put in front of every endpoint name.
     */
    private static final String HOST = "localhost", PORT = "8080", API = "/mobile-web/mobile/";

    /**
     * One facade serves the whole class: seed writes through it, and tests read saved users back
     * through it.
     */
    private static final IUserFacade users = RemoteEjbInvoke.getUserFacade(HOST, PORT);

    /**
     * JUnit 4 builds a new instance for each test, so each test starts with a fresh Browser and
     * must log in itself.
     */
    private final Browser phone = new Browser();

    /**
     * Builds an unsaved user whose password "secret", set through setPasswordUseMD5, is the one
     * login sends; the display name puts a prefix before the username.
     */
    private static Jctb0201 user(String username) {
        Jctb0201 user = new Jctb0201();
        user.setJctb020120(username);
        user.setJctb020101("手机 " + username);
        user.setUserType(UserType.STAFF);
        user.setPasswordUseMD5("secret");
        return user;
    }

    @BeforeClass
    public static void seed() throws Exception {
        // The role facade is looked up by the implementation's simple class name and the
        // interface's full name, unlike the user facade.
        IRoleFacade roles = (IRoleFacade) RemoteEjbUtil.getEjb(RoleFacadeImpl.class.getSimpleName(), IRoleFacade.class.getName(), HOST, PORT);
        Role role = new Role();
        // The id is set before add, and from here on the object that roles.add returns is used.
        role.setId(1501L);
        role.setName("班主任");
        role.setRoleType(RoleType.GENERALROLE.getCode());
        role = roles.add(role);
        Organization org = new Organization();
        org.setName("手机部门");
        org.setOrgType(OrganizationType.DEPARTMENT);
        org = RemoteEjbInvoke.getOrganizationFacade(HOST, PORT).add(org);

        // it-mobile holds the role both in its role set and in its relation to the organisation;
        // getNameAndRoles and getUserOrg both report it.
        Jctb0201 user = user("it-mobile");
        // The birthday and email set here come back unchanged from getUserInfo.
        user.setJctb020106("20010203");
        user.setZxxs010112("m@it.example");
        user.getRoles().add(role);
        UserOrgRoleRelation relation = new UserOrgRoleRelation();
        relation.setJctb0201(user);
        relation.setOrganization(org);
        relation.setRole(role);
        user.getUserOrgRoles().add(relation);
        users.update(user); // merged: the role exists already
        users.add(user("it-mobile-save"));
        users.add(user("it-mobile-other"));

        Zxjx01 course = new Zxjx01();
        // setJctb010403 takes the key that the resource relation row refers to as it-math, and the
        // course name then leads the resource's category.
        course.setJctb010403("it-math");
        course.setJctb010404("数学");
        RemoteEjbInvoke.getZxjx01Facade(HOST, PORT).add(course);

        // The file row refers to ftp info 1 and the resources refer to the file, so the inserts
        // follow that order.
        try (Connection db = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/elrinix_it", "root", "");
                Statement sql = db.createStatement()) {
            sql.execute("insert into el_ftp_info (id, ftp_url) values (1, 'files.example:8090')");
            sql.execute("insert into el_file_manager (id, original_format, size, ftp_info_id) values ('it-file', 'MP4', 1572864, 1)");
            // r-off has the latest upload time but status 0, and the paged list holds only r-new
            // and then r-old, newest first; r-old has no file and no introduction.
            sql.execute("insert into el_resource (id, title, owner, upload_dtm, introduction, file_id, is_video, status, open_degree) values"
                    + " ('r-new', '方程', 'it-mobile', '2026-01-02 10:00:00', '解方程', 'it-file', 1, 1, 1),"
                    + " ('r-old', '几何', 'it-mobile-other', '2026-01-01 10:00:00', null, null, 0, 1, 1),"
                    + " ('r-off', '下线', 'it-mobile', '2026-01-03 10:00:00', null, null, 0, 0, 1)");
            sql.execute("insert into el_resource_tag (id, tag_name) values (1, '代数'), (2, '初二')");
            sql.execute("insert into el_resource_tag_relation (resource_id, tag_id) values ('r-new', 1), ('r-new', 2)");
            sql.execute("insert into el_resource_zxjx01_relation (resource_id, zxjx01id) values ('r-new', 'it-math')");
            sql.execute("insert into el_knowledge_point (id, name) values (1, '一元二次方程')");
            sql.execute("insert into el_knowledge_base (id, knowledge_point_id) values (1, 1)");
            sql.execute("insert into el_resource_knowledge_base_relation (resource_id, knowledge_base_id) values ('r-new', 1)");
        }
    }

    @Test
    public void login() throws Exception {
        // A wrong password gives the plain body false, not an error status.
        assertEquals("false", phone.post(API + "login", "username", "it-mobile", "password", "wrong").body());
        login("it-mobile");
    }

    private void login(String username) throws Exception {
        assertEquals("true", phone.post(API + "login", "username", username, "password", "secret").body());
    }

    /** Without signing in as that user, the profile is neither shown nor changed. */
    @Test
    public void profileOfAnotherUser() throws Exception {
        login("it-mobile-other");
        // For another user's name the profile call gives an empty body and the save gives false;
        // reading the user back through the facade shows the name unchanged.
        assertEquals("", phone.get(API + "getNameAndRoles?username=it-mobile").body());
        assertEquals("false", phone.post(API + "saveUserInfo", "username", "it-mobile", "name", "别人").body());
        assertEquals("手机 it-mobile", users.getUserByUsername("it-mobile").getJctb020101());
    }

    @Test
    public void nameAndRoles() throws Exception {
        login("it-mobile");
        // roles is a single string, so with one role it is just that role's name.
        assertEquals("{\"name\":\"手机 it-mobile\",\"roles\":\"班主任\"}", phone.get(API + "getNameAndRoles?username=it-mobile").body());
    }

    @Test
    public void userInfo() throws Exception {
        login("it-mobile");
        String info = phone.get(API + "getUserInfo?username=it-mobile").body();
        assertTrue(info, info.contains("\"birthday\":\"20010203\",\"email\":\"m@it.example\""));
        // A phone that was never set comes back as an empty string.
        assertTrue(info, info.contains("\"name\":\"手机 it-mobile\",\"phone\":\"\",\"username\":\"it-mobile\""));
    }

    @Test
    public void saveUserInfoWithPhoto() throws Exception {
        login("it-mobile-save");
        // Any bytes would do; the test only checks that the stored photo equals them after the
        // MIME Base64 round trip.
        byte[] photo = { (byte) 0x89, 'P', 'N', 'G', 0, 1, 2, 3 };
        assertEquals("true", phone.post(API + "saveUserInfo", "username", "it-mobile-save", "name", "新名字", "gender", "男",
                "phone", "13800000000", "photo", Base64.getMimeEncoder().encodeToString(photo)).body());

        Jctb0201 saved = users.getUserByUsername("it-mobile-save");
        assertEquals("新名字", saved.getJctb020101());
        // The gender sent as 男 is stored as "1", and the phone is read back through getZxxs010109.
        assertEquals("1", saved.getJctb020105());
        assertEquals("13800000000", saved.getZxxs010109());
        assertArrayEquals(photo, saved.getJctb020119());
    }

    @Test
    public void userOrganisations() throws Exception {
        login("it-mobile");
        // zzmc carries the organisation name next to the user's display name and role.
        assertEquals("[{\"name\":\"手机 it-mobile\",\"role\":\"班主任\",\"username\":\"it-mobile\",\"zzmc\":\"手机部门\"}]",
                phone.get(API + "getUserOrg?username=it-mobile").body());
    }

    @Test
    public void resourcesPageByPage() throws Exception {
        // pageCount is a zero-based page index and pageSize the rows per page. With size 1, page 0
        // holds r-new, page 1 holds r-old and page 2 is empty. The category joins the course name
        // and the knowledge point with spaces, and owner is the display name, not the username.
        String first = phone.get(API + "resources?pageCount=0&pageSize=1").body();
        assertEquals("[{\"category\":\"数学  一元二次方程 \",\"owner\":\"手机 it-mobile\",\"resourceId\":\"r-new\",\"title\":\"方程\","
                + "\"updateDtm\":\"2026-01-02 10:00:00\"}]", first);
        String second = phone.get(API + "resources?pageCount=1&pageSize=1").body();
        assertTrue(second, second.contains("\"resourceId\":\"r-old\"") && second.contains("\"owner\":\"手机 it-mobile-other\""));
        assertEquals("[]", phone.get(API + "resources?pageCount=2&pageSize=1").body());
    }

    @Test
    public void myResources() throws Exception {
        // my-resources filters by owner, and it-mobile-other owns only r-old.
        String mine = phone.get(API + "my-resources?username=it-mobile-other").body();
        assertTrue(mine, mine.startsWith("[{") && mine.contains("\"resourceId\":\"r-old\"") && !mine.contains("r-new"));
    }

    @Test
    public void resourceWithPlayAndFileUrls() throws Exception {
        String resource = phone.get(API + "resource/r-new").body();
        // fileSize comes from the byte count: 1572864 / 1048576 = 1.5, shown as 1.5MB.
        assertTrue(resource, resource.contains("\"description\":\"解方程\",\"fileFormat\":\"MP4\",\"fileSize\":\"1.5MB\""));
        // Both URLs are built from ftp_url, with /d/ for fileUrl and /v/ for playUrl, the file id
        // and the lower-cased format, then username=anonymous and a date parameter whose value is
        // not checked.
        assertTrue(resource, resource.contains("\"fileUrl\":\"http://files.example:8090/d/it-file.mp4?username=anonymous&date="));
        assertTrue(resource, resource.contains("\"playUrl\":\"http://files.example:8090/v/it-file.mp4?username=anonymous&date="));
        // The tag order is not fixed, so both orders are accepted.
        assertTrue(resource, resource.contains("\"tags\":\"代数,初二\"") || resource.contains("\"tags\":\"初二,代数\""));
        // An unknown id gives "[]" rather than an error.
        assertEquals("[]", phone.get(API + "resource/no-such").body());
    }
}
