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

    @Test
    public void aMessageIsSentReadRepliedTrashedAndRestored() throws Exception {
        OaWeb.user("oaweb-msg");
        Browser admin = Browser.signIn("admin", "/pspm-sa-oa/message");
        admin.post("/pspm-sa-oa/message/classification-add", "name", "oaweb notices", "sort", "9", "canReply", "true", "_canReply", "on", "_isReview", "on");
        String cid = OaWeb.find(admin.get("/pspm-sa-oa/message/classification-manage").body(), "<tr id=\"classification-(\\d+)\"><td>oaweb notices</td>");
        admin.post("/pspm-sa-oa/message/sub-classification-add/" + cid, "name", "oaweb sub", "pid", "0", "sort", "1");
        assertTrue(admin.get("/pspm-sa-oa/message/sub-classification-manage/" + cid).body().contains("oaweb sub</span>"));

        String file = "oaweb-file-1";
        admin.post("/pspm-sa-oa/message/send", "classificationId", cid, "receiverArr", "oaweb-msg", "title", "oaweb hello", "content", "<p>see the file</p>",
                "attachFile", file, "name" + file, "notes.txt", "size" + file, "5", "_isAnonymous", "on", "_isOpenReceiver", "on");

        Browser teacher = Browser.signIn("oaweb-msg", "/pspm-sa-oa/message?classificationId=" + cid);
        String inbox = teacher.get("/pspm-sa-oa/message?classificationId=" + cid).body();
        String id = OaWeb.find(inbox, "<tr id=\"message-(\\d+)\"><td><a [^>]*>oaweb hello</a> \\[附件\\] \\[未读\\]</td>");
        // a message that is not there is a harmless mistake: an error page
        assertTrue(teacher.get("/pspm-sa-oa/message/view/999999").body().contains("没有该数据！"));
        String detail = teacher.get("/pspm-sa-oa/message/view/" + id).body();
        assertTrue(detail, detail.contains("<div id=\"content\"><p>see the file</p></div>"));
        assertTrue(teacher.post("/pspm-sa-oa/message/reply/" + id, "content", "oaweb thanks").body().contains("\"success\":true"));
        assertTrue(teacher.get("/pspm-sa-oa/message/view/" + id).body().contains("<b>oaweb-msg</b>: oaweb thanks"));

        assertTrue(admin.get("/pspm-sa-oa/message/mod/" + id).body().contains("<a href=\"/oa/file/file-view/" + file + "\">notes.txt</a>"));
        assertTrue(admin.get("/pspm-sa-oa/message/outbox/" + cid).body().contains("<td>1/1</td>"));
        assertTrue(admin.get("/pspm-sa-oa/message/statistics/" + cid).body().contains("<td>oaweb-msg</td><td>1</td><td>0</td>"));
        assertTrue(admin.get("/pspm-sa-oa/message/classification/" + cid).body().contains("<input name=\"name\" value=\"oaweb notices\"/>"));
        HttpResponse<String> xls = admin.get("/pspm-sa-oa/message/statistics-xls/" + cid);
        assertEquals("attachment; filename=message-statistics.xls", xls.headers().firstValue("Content-Disposition").orElse(""));
        assertTrue(xls.body(), xls.body().contains("<td>oaweb-msg</td><td>1</td><td>0</td>"));

        assertTrue(teacher.json("DELETE", "/pspm-sa-oa/message/receiver-change/" + id).body().contains("\"success\":true"));
        assertFalse(teacher.get("/pspm-sa-oa/message?classificationId=" + cid).body().contains("oaweb hello"));
        assertTrue(admin.json("DELETE", "/pspm-sa-oa/message/out-change/" + id).body().contains("\"success\":true"));
        assertTrue(admin.get("/pspm-sa-oa/message/delbox/" + cid).body().contains("oaweb hello"));
        assertTrue(admin.post("/pspm-sa-oa/message/restore/" + id).body().contains("\"success\":true"));
        assertTrue(admin.get("/pspm-sa-oa/message/outbox/" + cid).body().contains("oaweb hello"));
    }
}
