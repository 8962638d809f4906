/*
 * Exercises the home page for a fresh user: the menu seeded at start-up, the daily sign-in, the
 * module count setting, the role and organisation pickers, and a sidebar entry. The entry is added
 * with an icon, its icon read back, re-sorted and deleted. For the organisation picker, the
 * administrator creates an organisation on /oa and adds the user, then the picker is read as the
 * user. The entry's id comes from the settings page and is reused for the icon, sort and delete
 * calls.
 */
package com.elrinix.it;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The office automation web app's home at /pspm-sa-oa: the seeded menu, quick sign-in, module settings, pickers, the sidebar admin and its icons. */
public class OaWebHomeIT {

    @Test
    public void homeShowsTheSeededMenuSignsInOnceAndKeepsASidebarEntryWithItsIcon() throws Exception {
        OaWeb.user("oaweb-home");
        Browser user = Browser.signIn("oaweb-home", "/pspm-sa-oa/");
        String home = user.get("/pspm-sa-oa/").body();
        // OaInitListener registered the applications of /app.xml and seeded the menu from them
        assertTrue(home, home.contains("<a href=\"/pspm-sa-oa/attendance\">"));
        assertTrue(home, home.contains("<a href=\"/pspm-sa-oa/leave?viewType=MY\">"));

        // The first sign-in of the day succeeds and is later shown on the home page as true.
        assertTrue(user.post("/pspm-sa-oa/sign-in").body().contains("\"success\":true"));
        // signing in twice the same day is refused
        assertTrue(user.post("/pspm-sa-oa/sign-in").body().contains("\"success\":false"));
        // count1210- and sort1210- are the form's field names for one module. A count of 5 makes
        // the home link carry 5 in its path.
        assertTrue(user.post("/pspm-sa-oa/module-set", "count1210-", "5", "sort1210-", "1").body().contains("\"success\":true"));
        assertTrue(user.get("/pspm-sa-oa/module-set").body().contains("<input name=\"count1210-\" size=\"3\" value=\"5\"/>"));
        home = user.get("/pspm-sa-oa/").body();
        assertTrue(home, home.contains("签到：true") && home.contains("<a href=\"/pspm-sa-oa/leave/index-module/5\">"));
        // The role picker must list admin among its usernames.
        assertTrue(user.get("/pspm-sa-oa/user-select?t=role").body().contains("name=\"username\" value=\"admin\""));
        // the organisation picker shows one organisation's members
        Browser admin = Browser.signIn("admin", "/oa/");
        // The organisation is created with orgType 2 under the path's 2. Its answer is not
        // checked, only the row found next.
        admin.post("/oa/user/organization/2", "orgType", "2", "name", "oaweb home office");
        // The id comes from the data-org-id of the row whose link holds the new name.
        String office = OaWeb.find(admin.get("/oa/user/list").body(), "<tr data-org-id=\"(\\d+)\"><td>\\d+</td>\\s*<td><a [^>]*>oaweb home office</a>");
        assertTrue(admin.post("/oa/user/organization-user-add/" + office, "usernames", "oaweb-home").body().contains("\"success\":true"));
        assertTrue(user.get("/pspm-sa-oa/user-select?t=organization&orgId=" + office).body().contains("value=\"oaweb-home\"/> oaweb-home name"));

        // Arbitrary bytes sent under a .png name; the icon endpoint must return them unchanged.
        byte[] icon = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // upload sends a multipart form with the icon as iconFile and the other pairs as fields.
        // Type 2 and pid 0 are what the settings page below is filtered by.
        String added = user.upload("/pspm-sa-oa/navigation", "iconFile", "entry.png", icon, "name", "IT entry", "url", "/pspm-sa-oa/leave",
                "type", "2", "pid", "0", "sort", "1", "status", "1").body();
        assertTrue(added, added.contains("\"success\":true"));
        String bars = user.get("/pspm-sa-oa/platform-setting/2/0").body();
        Matcher id = Pattern.compile("<tr id=\"bar-(\\d+)\"><td><img[^>]*></td>\\s*<td><a[^>]*>IT entry</a>").matcher(bars);
        assertTrue(bars, id.find());
        // The icon is read back as bytes by the entry's id and must equal what was uploaded.
        assertArrayEquals(icon, user.bytes("/pspm-sa-oa/barIcon?barId=" + id.group(1)).body());
        assertTrue(user.get("/pspm-sa-oa/").body().contains("IT entry</a>"));
        // The sort change ends on the type 2 settings page, as the final request path shows.
        HttpResponse<String> moved = user.get("/pspm-sa-oa/navigationsort-change/" + id.group(1) + "/1");
        assertEquals("/pspm-sa-oa/platform-setting/2/0", moved.uri().getPath());

        // The entry is deleted with a POST carrying _method=DELETE, after which the settings page
        // no longer lists it.
        assertTrue(user.post("/pspm-sa-oa/navigation/" + id.group(1), "_method", "DELETE").body().contains("\"success\":true"));
        assertFalse(user.get("/pspm-sa-oa/platform-setting/2/0").body().contains("IT entry"));
    }
}
