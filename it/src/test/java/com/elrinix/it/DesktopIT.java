/*
 * Runs one pass through the /oa desktop. An unknown name is refused at sign-in, then the
 * administrator's desktop is checked and its layout saved and reloaded, then the permission-denied
 * page is checked. Next, a user created by the administrator receives a message, their desktop
 * names the sender, and that user signs out through the page's own link. Each step depends on the
 * one before: the user created and messaged is the one who signs out.
 */
package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The platform's desktop at /oa: sign-in through the CAS stand-in, the desktop, its settings, sign-out. */
public class DesktopIT {

    @Test
    public void theAdministratorSignsInKeepsHisDesktopAndSignsOut() throws Exception {
        // an unknown username is refused at the sign-in
        Browser stranger = new Browser();
        stranger.get("/oa/");
        // Posts straight to the sign-in form; service is the address the form would return to
        // after a successful sign-in.
        HttpResponse<String> refused = stranger.post("/sso/login", "username", "nobody-here", "service", "http://localhost:8080/oa/");
        assertTrue(refused.body(), refused.body().contains("Unknown username"));

        Browser admin = Browser.signIn("admin", "/oa/");
        String desktop = admin.get("/oa/").body();
        assertTrue(desktop, desktop.contains("<span id=\"username\">admin</span>"));
        assertTrue(desktop, desktop.contains("id=\"is-admin\""));
        assertTrue(desktop, desktop.contains("<li data-app-id=\"1\"><a href=\"/oa/user/list\">"));

        // The layout travels as JSON strings in form fields. The reloaded desktop shows them
        // HTML-escaped, which is why the check below looks for &quot; entities.
        String saved = admin.post("/oa/saveDesktop", "appSetJson", "[{\"appId\":\"1\",\"serialNumber\":1}]",
                "leftSetJson", "[{\"appId\":\"0\",\"serialNumber\":1}]", "bgImageId", "images/bg/mine.jpg", "smallIcon", "true").body();
        assertTrue(saved, saved.contains("\"success\":true"));
        desktop = admin.get("/oa/").body();
        assertTrue(desktop, desktop.contains("value=\"images/bg/mine.jpg\""));
        assertTrue(desktop, desktop.contains("{&quot;appId&quot;:&quot;1&quot;,&quot;serialNumber&quot;:1}"));

        assertTrue(admin.get("/oa/permission-denied").body().contains("id=\"permission-denied\""));

        // a user's desktop shows who sent him unread messages
        admin.post("/oa/user/edit", "jctb020120", "dk-zhao", "jctb020101", "Zhao", "userType", "1");
        assertTrue(admin.post("/oa/im/sendMsg", "cid", "dk-zhao", "ctype", "0", "content", "hello").body().contains("\"success\":true"));
        // A separate session for the new user, so the unread-message list is read from the
        // recipient's side.
        Browser zhao = Browser.signIn("dk-zhao", "/oa/");
        desktop = zhao.get("/oa/").body();
        assertTrue(desktop, desktop.contains("<li data-sender=\"admin\">admin</li>"));

        // the page's sign-out link ends the sign-in: /oa asks for it again
        Matcher logout = Pattern.compile("href=\"(/oa/logout[^\"]*)\"").matcher(desktop);
        // The sign-out address is taken from the page rather than built, so any query string the
        // desktop renders is kept.
        assertTrue(logout.find());
        HttpResponse<String> out = zhao.get(logout.group(1));
        // After sign-out the response's address is the sign-in page, which shows /oa asks for a
        // sign-in again.
        assertEquals("/sso/login", out.uri().getPath());
    }
}
