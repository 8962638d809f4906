/*
 * Drives the instant-messaging endpoints under /oa/im over HTTP as signed-in users, checking
 * presence, person and group messages, history, read marks, search and friends. Each test first
 * calls pair with its own prefix, so its organisation and two users are new and the assertions can
 * match exact lists and counts. Browser.signIn gives each user a session. join and listen act as
 * the chat page's pushlet client, and the receiver must join before the message is sent for the
 * later listen to return it. The id helper reads a message id out of a history page for the
 * read-mark calls.
 */
package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.facade.remote.IUserFacade;
import com.elrinix.platform.utilities.RemoteEjbInvoke;

/**
 * Instant messages at /oa/im between two users of one organisation (made through the platform's remote
 * facades), the receiver's page taking the pushed events from the pushlet stand-in at /oa/pushlet.srv.
 */
public class IMessageIT {

    /**
     * Used only by pair, to reach the remote facades; the HTTP requests go through Browser
     * instead.
     */
    private static final String HOST = "localhost", PORT = "8080";

    /** Makes the organisation "prefix group" with the users prefix-a and prefix-b; its id. */
    private static long pair(String prefix) throws Exception {
        Organization org = new Organization();
        org.setName(prefix + " group");
        org.setOrgType(OrganizationType.DEPARTMENT);
        // Kept as returned by add, since its id is what pair returns and what the relations below
        // point at.
        org = RemoteEjbInvoke.getOrganizationFacade(HOST, PORT).add(org);
        IUserFacade users = RemoteEjbInvoke.getUserFacade(HOST, PORT);
        // Both users get a UserOrgRoleRelation to the saved organisation, which makes them the
        // members that im-orgusers lists and that group messages reach.
        for (String username : new String[] { prefix + "-a", prefix + "-b" }) {
            Jctb0201 user = new Jctb0201();
            // setJctb020120 takes the name the tests sign in with, setJctb020101 the display name
            // that im-orgusers reports under "username".
            user.setJctb020120(username);
            user.setJctb020101(username + " name");
            user.setUserType(UserType.STAFF);
            UserOrgRoleRelation relation = new UserOrgRoleRelation();
            relation.setJctb0201(user);
            relation.setOrganization(org);
            user.getUserOrgRoles().add(relation);
            users.add(user);
        }
        return org.getId();
    }

    /** Joins the pushlet stand-in (receiving multicasts of subjects) as the chat page does; the session id. */
    private static String join(Browser browser, String subjects) throws Exception {
        String ack = browser.get("/oa/pushlet.srv?p_event=join&p_subject=" + subjects).body();
        // The join acknowledgement is JSON, and the session id is taken from its p_id field; the
        // assertion prints the whole reply when there is none.
        Matcher m = Pattern.compile("\"p_id\":\"([^\"]+)\"").matcher(ack);
        assertTrue(ack, m.find());
        return m.group(1);
    }

    private static String listen(Browser browser, String pid) throws Exception {
        // Returns the events queued for that session; an empty queue reads as "[]", which the
        // tests use to show that an event is delivered once.
        return browser.get("/oa/pushlet.srv?p_event=listen&p_id=" + pid).body();
    }

    private static boolean ok(String json) {
        // Success is judged by this substring alone, wherever it appears in the reply.
        return json.contains("\"success\":true");
    }

    @Test
    public void organisationUsersShowWhoIsOnline() throws Exception {
        long org = pair("imo");
        Browser a = Browser.signIn("imo-a", "/oa/");
        String offline = a.get("/oa/im/im-orgusers?id=" + org).body();
        // Before imo-b has a pushlet session, the list holds only the other member with status 0;
        // the signed-in user is left out.
        assertEquals("[{\"id\":\"imo-b\",\"status\":0,\"username\":\"imo-b name\"}]", offline);

        // Joining the userStatus subject is what marks imo-b online; the browser is not kept
        // because only the join matters.
        join(Browser.signIn("imo-b", "/oa/"), "userStatus");
        assertTrue(a.get("/oa/im/im-orgusers?id=" + org).body().contains("{\"id\":\"imo-b\",\"status\":1,"));
        // The count endpoint reports "1,1" once the one other member is online.
        assertTrue(a.get("/oa/im/im-orgusers-count?id=" + org).body().contains("\"msg\":\"1,1\""));
    }

    @Test
    public void aMessageToAPersonIsPushedShownOnceAndRead() throws Exception {
        pair("imp");
        Browser b = Browser.signIn("imp-b", "/oa/");
        // b joins before a sends, so that the pushed event is queued for this session.
        String pid = join(b, "userStatus");
        Browser a = Browser.signIn("imp-a", "/oa/");
        assertTrue(ok(a.post("/oa/im/sendMsg", "cid", "imp-b", "ctype", "0", "content", "hello b").body()));

        String events = listen(b, pid);
        // The pushed text arrives percent-encoded, the space as %20, together with the sender's
        // username.
        assertTrue(events, events.contains("\"p_subject\":\"sendMessage\"") && events.contains("\"message\":\"hello%20b\"")
                && events.contains("\"sender\":\"imp-a\""));
        // A second listen comes back empty: each event is handed out once.
        assertEquals("[]", listen(b, pid));

        // The first opening of the chat shows the unread message and the next one no longer does,
        // so viewing it marks it read.
        assertTrue(b.get("/oa/im/tochat/imp-a/0").body().contains("<span class=\"content\">hello b</span>"));
        assertFalse(b.get("/oa/im/tochat/imp-a/0").body().contains("hello b"));
        // Opening a chat with oneself gives the page's error marker.
        assertTrue(b.get("/oa/im/tochat/imp-b/0").body().contains("id=\"chat-error\""));
    }

    @Test
    public void aMessageToAnOrganisationIsPushedToItsMembers() throws Exception {
        long org = pair("img");
        Browser b = Browser.signIn("img-b", "/oa/");
        // Subscribing to the organisation id as a subject, besides userStatus, is what lets b
        // receive the group message; ctype 1 below makes cid an organisation id, while ctype 0
        // makes it a username.
        String pid = join(b, "userStatus," + org);
        Browser a = Browser.signIn("img-a", "/oa/");
        assertTrue(ok(a.post("/oa/im/sendMsg", "cid", String.valueOf(org), "ctype", "1", "content", "hello all").body()));

        String events = listen(b, pid);
        // For a group message the subject is the organisation id and the group name comes
        // form-encoded, its space as +, while the text again uses %20.
        assertTrue(events, events.contains("\"p_subject\":\"" + org + "\"") && events.contains("\"message\":\"hello%20all\"")
                && events.contains("\"name\":\"img+group\""));

        assertTrue(b.get("/oa/im/tochat/" + org + "/1").body().contains("<span class=\"content\">hello all</span>"));
        assertFalse(b.get("/oa/im/tochat/" + org + "/1").body().contains("hello all"));
    }

    @Test
    public void theHistoryShowsBothSidesNewestFirst() throws Exception {
        pair("imh");
        Browser a = Browser.signIn("imh-a", "/oa/");
        Browser b = Browser.signIn("imh-b", "/oa/");
        // The two sends are not checked for success; the history assertions below fail if either
        // was lost.
        a.post("/oa/im/sendMsg", "cid", "imh-b", "ctype", "0", "content", "first");
        b.post("/oa/im/sendMsg", "cid", "imh-a", "ctype", "0", "content", "second");

        String notes = a.get("/oa/im/tochatnotes/imh-b/0").body();
        // Both directions count in a's history with b, giving two records with the later "second"
        // placed before "first"; the > 0 check keeps a missing entry (index -1) from passing.
        assertTrue(notes, notes.contains("<span id=\"total-record\">2</span>"));
        assertTrue(notes, notes.indexOf(">second<") < notes.indexOf(">first<") && notes.indexOf(">second<") > 0);
    }

    @Test
    public void aGroupsMessagesShowOnlyToItsMembers() throws Exception {
        long org = pair("imx");
        // A second, unrelated organisation supplies imy-a, a user outside imx.
        pair("imy");
        Browser.signIn("imx-a", "/oa/").post("/oa/im/sendMsg", "cid", String.valueOf(org), "ctype", "1", "content", "members only");

        Browser other = Browser.signIn("imy-a", "/oa/");
        String notes = other.get("/oa/im/tochatnotes/" + org + "/1").body();
        // A non-member sees a zero total and no text, and the chat page gives the error marker,
        // while imx-b, a member, does see the message.
        assertTrue(notes, notes.contains("<span id=\"total-record\">0</span>") && !notes.contains("members only"));
        assertTrue(other.get("/oa/im/tochat/" + org + "/1").body().contains("id=\"chat-error\""));
        assertTrue(Browser.signIn("imx-b", "/oa/").get("/oa/im/tochatnotes/" + org + "/1").body().contains("members only"));
    }

    @Test
    public void usersAreFoundByName() throws Exception {
        pair("ims");
        // The search for "ims" returns the other member but not the user who searches.
        String found = Browser.signIn("ims-a", "/oa/").post("/oa/im/searchUser/ims").body();
        assertTrue(found, found.contains("\"jctb020120\":\"ims-b\""));
        assertFalse(found, found.contains("\"jctb020120\":\"ims-a\""));
    }

    @Test
    public void aMessageAndAGroupMessageAreMarkedRead() throws Exception {
        long org = pair("imr");
        Browser a = Browser.signIn("imr-a", "/oa/");
        a.post("/oa/im/sendMsg", "cid", "imr-b", "ctype", "0", "content", "to you");
        a.post("/oa/im/sendMsg", "cid", String.valueOf(org), "ctype", "1", "content", "to all");
        Browser b = Browser.signIn("imr-b", "/oa/");

        // b marks each message read by the id taken from its history page, using updateMessage for
        // person messages and updateMessageGroup for group ones; the chat page then no longer
        // shows them.
        assertTrue(ok(b.post("/oa/im/updateMessage/" + id(b.get("/oa/im/tochatnotes/imr-a/0").body())).body()));
        assertFalse(b.get("/oa/im/tochat/imr-a/0").body().contains("to you"));
        assertTrue(ok(b.post("/oa/im/updateMessageGroup/" + id(b.get("/oa/im/tochatnotes/" + org + "/1").body())).body()));
        assertFalse(b.get("/oa/im/tochat/" + org + "/1").body().contains("to all"));
    }

    private static String id(String notes) {
        // Takes the first li data-id number; the assertion prints the page if there is none.
        Matcher m = Pattern.compile("<li data-id=\"(\\d+)\"").matcher(notes);
        assertTrue(notes, m.find());
        return m.group(1);
    }

    @Test
    public void friendsAreAddedListedAndRemoved() throws Exception {
        pair("imf");
        Browser a = Browser.signIn("imf-a", "/oa/");
        assertTrue(ok(a.post("/oa/im/friend/imf-b").body()));
        // Posting to /friend without a name lists friends as JSON; with a name it adds one, and
        // with _method DELETE it removes one, after which the list is "[]".
        assertTrue(a.post("/oa/im/friend").body().contains("\"id\":\"imf-b\""));
        // The chat page with a friend carries the is-friend marker.
        assertTrue(a.get("/oa/im/tochat/imf-b/0").body().contains("id=\"is-friend\""));

        assertTrue(ok(a.post("/oa/im/friend/imf-b", "_method", "DELETE").body()));
        assertEquals("[]", a.post("/oa/im/friend").body());
    }

    /** The chat page leaves its pushlet session when it is closed, so that a second sign-in is pushed to and offline shows. */
    @Test
    public void aSecondSignInIsPushedToOnceTheChatPageWasLeft() throws Exception {
        long org = pair("iml");
        Browser b = Browser.signIn("iml-b", "/oa/");
        // The chat page holds the quoted leave URL with no session id; the test appends the id of
        // a fresh join, posts it and expects leave-ack.
        Matcher leave = Pattern.compile("'(/pushlet\\.srv\\?p_event=leave&p_id=)'").matcher(b.get("/oa/im/tochat/iml-a/0").body());
        assertTrue(leave.find());
        assertTrue(b.post("/oa" + leave.group(1) + join(b, "userStatus")).body().contains("leave-ack"));
        Browser a = Browser.signIn("iml-a", "/oa/");
        // After leaving, iml-b shows to a as offline, with status 0.
        assertTrue(a.get("/oa/im/im-orgusers?id=" + org).body().contains("\"status\":0"));

        // A new sign-in and join for iml-b must receive the next message, so the earlier leave
        // does not block later sessions.
        b = Browser.signIn("iml-b", "/oa/");
        String pid = join(b, "userStatus");
        assertTrue(ok(a.post("/oa/im/sendMsg", "cid", "iml-b", "ctype", "0", "content", "again").body()));
        assertTrue(listen(b, pid).contains("\"message\":\"again\""));
    }
}
