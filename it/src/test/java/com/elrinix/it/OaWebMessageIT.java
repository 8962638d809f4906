/*
 * Drives the message module over HTTP with two signed-in browsers, an administrator who sends and
 * a user who receives, and checks each page's HTML or JSON by substring or regex. The tests never
 * know an id in advance. Each one scrapes the id of a freshly made classification,
 * sub-classification or message from a listing with OaWeb.find and a regex whose group captures
 * the number, then builds the following URLs from it, so the steps must run in the order written.
 * The tests share no fields; what one creates stays on the server.
 */
package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;

import org.junit.Test;

/**
 * Messages in the office automation web app: a classification and a sub-classification made, a message with an
 * attachment sent, read and replied to, its read statistics, and the trash and restore of the sender's copy.
 */
public class OaWebMessageIT {

    /**
     * Follows one message from sending to permanent deletion: the receiver's inbox, detail, reply
     * and delete, then the sender's edit view, outbox, statistics, export, trash, restore and
     * purge.
     */
    @Test
    public void aMessageIsSentReadRepliedTrashedAndRestored() throws Exception {
        OaWeb.user("oaweb-msg");
        Browser admin = Browser.signIn("admin", "/pspm-sa-oa/message");
        // isReview is sent only as its underscore marker, with no value, while canReply is sent as
        // true. That is what lets the message reach the inbox without an approval step, unlike the
        // reviewed classification in the third test.
        admin.post("/pspm-sa-oa/message/classification-add", "name", "oaweb notices", "sort", "9", "canReply", "true", "_canReply", "on", "_isReview", "on");
        // Classifications are told apart only by name in the manage table, so the name must be
        // unique among the rows the page shows for the regex to pick this one.
        String cid = OaWeb.find(admin.get("/pspm-sa-oa/message/classification-manage").body(), "<tr id=\"classification-(\\d+)\"><td>oaweb notices</td>");
        // pid 0 places the sub-classification at the top level under the classification cid.
        admin.post("/pspm-sa-oa/message/sub-classification-add/" + cid, "name", "oaweb sub", "pid", "0", "sort", "1");
        assertTrue(admin.get("/pspm-sa-oa/message/sub-classification-manage/" + cid).body().contains("oaweb sub</span>"));

        // The attachment id is also the key suffix for its display name and size fields, so "name"
        // + file and "size" + file pair notes.txt and 5 with oaweb-file-1.
        String file = "oaweb-file-1";
        admin.post("/pspm-sa-oa/message/send", "classificationId", cid, "receiverArr", "oaweb-msg", "title", "oaweb hello", "content", "<p>see the file</p>",
                "attachFile", file, "name" + file, "notes.txt", "size" + file, "5", "_isAnonymous", "on", "_isOpenReceiver", "on");

        Browser teacher = Browser.signIn("oaweb-msg", "/pspm-sa-oa/message?classificationId=" + cid);
        String inbox = teacher.get("/pspm-sa-oa/message?classificationId=" + cid).body();
        // The row must carry both the attachment marker and the unread marker, which proves the
        // attachment and the unread state were stored before anyone opens the message.
        String id = OaWeb.find(inbox, "<tr id=\"message-(\\d+)\"><td><a [^>]*>oaweb hello</a> \\[附件\\] \\[未读\\]</td>");
        // a message that is not there is a harmless mistake: an error page
        assertTrue(teacher.get("/pspm-sa-oa/message/view/999999").body().contains("没有该数据！"));
        // Opening the detail page happens before the outbox and statistics checks below, which
        // depend on the message having been read once.
        String detail = teacher.get("/pspm-sa-oa/message/view/" + id).body();
        // The content is expected back as raw HTML inside the content div, and the attachment as a
        // link built from its file id with notes.txt as text.
        assertTrue(detail, detail.contains("<div id=\"content\"><p>see the file</p></div>") && detail.contains("<a href=\"/oa/file/file-view/" + file + "\">notes.txt</a>"));
        // The reply brings its own attachment, paired by the same id-suffix convention as the
        // send.
        assertTrue(teacher.post("/pspm-sa-oa/message/reply/" + id, "content", "oaweb thanks", "attachFile", "oaweb-file-r", "nameoaweb-file-r", "r.txt").body().contains("\"success\":true"));
        assertTrue(teacher.get("/pspm-sa-oa/message/view/" + id).body().contains("<b>oaweb-msg</b>: oaweb thanks"));

        assertTrue(admin.get("/pspm-sa-oa/message/mod/" + id).body().contains("<a href=\"/oa/file/file-view/" + file + "\">notes.txt</a>"));
        // The outbox and statistics figures are taken after exactly one receiver has opened the
        // message once.
        assertTrue(admin.get("/pspm-sa-oa/message/outbox/" + cid).body().contains("<td>1/1</td>"));
        assertTrue(admin.get("/pspm-sa-oa/message/statistics/" + cid).body().contains("<td>oaweb-msg</td><td>1</td><td>0</td>"));
        assertTrue(admin.get("/pspm-sa-oa/message/classification/" + cid).body().contains("<input name=\"name\" value=\"oaweb notices\"/>"));
        // The export has to carry the same row as the statistics page, and it is served as a
        // download named message-statistics.xls.
        HttpResponse<String> xls = admin.get("/pspm-sa-oa/message/statistics-xls/" + cid);
        assertEquals("attachment; filename=message-statistics.xls", xls.headers().firstValue("Content-Disposition").orElse(""));
        assertTrue(xls.body(), xls.body().contains("<td>oaweb-msg</td><td>1</td><td>0</td>"));

        // The receiver's delete only hides the message from that user's inbox; the sender's copy
        // is handled separately by out-change.
        assertTrue(teacher.json("DELETE", "/pspm-sa-oa/message/receiver-change/" + id).body().contains("\"success\":true"));
        assertFalse(teacher.get("/pspm-sa-oa/message?classificationId=" + cid).body().contains("oaweb hello"));
        assertTrue(admin.json("DELETE", "/pspm-sa-oa/message/out-change/" + id).body().contains("\"success\":true"));
        assertTrue(admin.get("/pspm-sa-oa/message/delbox/" + cid).body().contains("oaweb hello"));
        // Restore brings the sender's copy back from the trash to the outbox, as the next check
        // shows.
        assertTrue(admin.post("/pspm-sa-oa/message/restore/" + id).body().contains("\"success\":true"));
        assertTrue(admin.get("/pspm-sa-oa/message/outbox/" + cid).body().contains("oaweb hello"));
        // deleted for good, with its attachment and its reply's
        admin.json("DELETE", "/pspm-sa-oa/message/out-change/" + id);
        assertTrue(admin.json("DELETE", "/pspm-sa-oa/message/delbox-del/" + id).body().contains("\"success\":true"));
        assertFalse(admin.get("/pspm-sa-oa/message/delbox/" + cid).body().contains("oaweb hello"));
    }

    @Test
    public void aSubClassificationMovesAmongItsOwnSiblings() throws Exception {
        Browser admin = Browser.signIn("admin", "/pspm-sa-oa/message");
        admin.post("/pspm-sa-oa/message/classification-add", "name", "oaweb sorted", "sort", "9");
        admin.post("/pspm-sa-oa/message/classification-add", "name", "oaweb other", "sort", "9");
        String manage = admin.get("/pspm-sa-oa/message/classification-manage").body();
        String cid = OaWeb.find(manage, "<tr id=\"classification-(\\d+)\"><td>oaweb sorted</td>");
        String other = OaWeb.find(manage, "<tr id=\"classification-(\\d+)\"><td>oaweb other</td>");
        admin.post("/pspm-sa-oa/message/sub-classification-add/" + cid, "name", "oaweb first", "pid", "0", "sort", "1");
        // Sorts 1 and 3 leave a gap that the other classification's entry, with sort 2, falls
        // into.
        admin.post("/pspm-sa-oa/message/sub-classification-add/" + cid, "name", "oaweb second", "pid", "0", "sort", "3");
        // a top-level sub-classification of another classification has a sort between theirs
        admin.post("/pspm-sa-oa/message/sub-classification-add/" + other, "name", "oaweb between", "pid", "0", "sort", "2");
        String second = OaWeb.find(admin.get("/pspm-sa-oa/message/sub-classification-manage/" + cid).body(), "<span id=\"sub-(\\d+)\">oaweb second</span>");
        // moved up, it changes places with its own sibling
        String moved = admin.get("/pspm-sa-oa/message/sub-classification-sort/" + cid + "/" + second + "/0").body();
        // The (?s) flag lets .* cross lines, so this only asks that second appears before first
        // anywhere on the page. If the move counted the other classification's sort-2 entry as a
        // neighbour, second would swap with it and first would still come first.
        assertTrue(moved, moved.matches("(?s).*oaweb second</span>.*oaweb first</span>.*"));
    }

    @Test
    public void aPendingMessageIsApprovedForwardedAndBulkTrashedAndDeleted() throws Exception {
        OaWeb.user("oaweb-msg2");
        Browser admin = Browser.signIn("admin", "/pspm-sa-oa/message");
        // reviewUsernames is a comma-wrapped list naming admin as the reviewer; canForward enables
        // the forward page used below.
        admin.post("/pspm-sa-oa/message/classification-add", "name", "oaweb reviewed", "sort", "9", "isReview", "true", "reviewUsernames", ",admin,", "canForward", "true");
        String cid = OaWeb.find(admin.get("/pspm-sa-oa/message/classification-manage").body(), "<tr id=\"classification-(\\d+)\"><td>oaweb reviewed</td>");
        admin.post("/pspm-sa-oa/message/send", "classificationId", cid, "receiverArr", "oaweb-msg2", "title", "oaweb pending", "content", "<p>wait</p>",
                "attachFile", "oaweb-file-2", "nameoaweb-file-2", "plan.txt", "sizeoaweb-file-2", "5");
        // A message that is waiting for review appears on the approval page, which is the only
        // place its id can be scraped from at this point.
        String id = OaWeb.find(admin.get("/pspm-sa-oa/message/approval/" + cid).body(), "<tr id=\"message-(\\d+)\"><td><a [^>]*>oaweb pending</a>");
        Browser teacher = Browser.signIn("oaweb-msg2", "/pspm-sa-oa/message/index-module/" + cid + "/5");
        // Before approval the receiver's home module must not list it; after approval it does,
        // linked to the view page.
        assertFalse(teacher.get("/pspm-sa-oa/message/index-module/" + cid + "/5").body().contains("oaweb pending"));
        assertTrue(admin.post("/pspm-sa-oa/message/approval/" + id).body().contains("\"success\":true"));
        assertTrue(teacher.get("/pspm-sa-oa/message/index-module/" + cid + "/5").body().contains("<a href=\"/pspm-sa-oa/message/view/" + id + "\">oaweb pending</a>"));

        String forward = admin.get("/pspm-sa-oa/message/forward/" + id).body();
        // The forward page fills in the original title after the forward prefix and carries the
        // original attachment.
        assertTrue(forward, forward.contains("转发:oaweb pending") && forward.contains("<a href=\"/oa/file/file-view/oaweb-file-2\">plan.txt</a>"));

        // The date comes from the test machine's clock, so the test assumes the server counts the
        // message as sent on the same day.
        String today = java.time.LocalDate.now().toString();
        // an end before the start is a harmless mistake: refused, nothing moved. (The bulk handlers set no success message,
        // so their answer carries JsonResult's default; the test looks at what they did.)
        assertTrue(teacher.post("/pspm-sa-oa/message/to-trash-receiver-by-date/" + cid, "startDate", today, "endDate", "2000-01-01").body().contains("删除失败"));
        assertTrue(teacher.get("/pspm-sa-oa/message?classificationId=" + cid).body().contains("oaweb pending"));
        // A range of today to today covers the message just sent; this hides it from the
        // receiver's inbox only.
        teacher.post("/pspm-sa-oa/message/to-trash-receiver-by-date/" + cid, "startDate", today, "endDate", today);
        assertFalse(teacher.get("/pspm-sa-oa/message?classificationId=" + cid).body().contains("oaweb pending"));
        // The sender's copies in the range go to the trash, and trash-del then purges the trashed
        // ones in the same range.
        admin.post("/pspm-sa-oa/message/to-trash-by-date/" + cid, "startDate", today, "endDate", today);
        assertTrue(admin.get("/pspm-sa-oa/message/delbox/" + cid).body().contains("oaweb pending"));
        admin.post("/pspm-sa-oa/message/trash-del/" + cid, "startDate", today, "endDate", today);
        assertFalse(admin.get("/pspm-sa-oa/message/delbox/" + cid).body().contains("oaweb pending"));
    }
}
