/*
 * Exercises the SMS module, whose sends are limited by a quota row the test writes straight into
 * the database. A send is refused while there is no quota, succeeds once one SMS is paid for, and
 * shows in the log. The test then confirms delivery through the unsigned status callback, using
 * the session id read back from the record table. After that it sets up templates and a parent
 * linked to a pupil in a class, and checks that sends to parents and to the class are refused
 * without quota and logged once two more are paid for. Users, organisations and relations are
 * created through remote facades before the pages that use them.
 */
package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.URI;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import org.junit.Test;

import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.Parents;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.entity.Zxxs0101;
import com.elrinix.platform.entity.Zxxs0101ParentsRelation;
import com.elrinix.platform.entity.Zxxs0101ParentsRelationId;
import com.elrinix.platform.facade.remote.IOrganizationFacade;
import com.elrinix.platform.facade.remote.IZxxs0101ParentsRelationFacade;
import com.elrinix.platform.utilities.RemoteEjbInvoke;
import com.elrinix.platform.utilities.RemoteEjbUtil;

/**
 * SMS in the office automation web app, through the licence/console stand-in (stubs/console): refused while the
 * school has not paid (quota 0), sent and logged once this test pays, the gateway's delivery-status callback, the templates,
 * and the sends to parents and to a class's parents.
 */
public class OaWebSmsIT {

    @Test
    public void anSmsIsRefusedUnpaidThenSentLoggedAndConfirmed() throws Exception {
        // A staff user with a phone number is needed so the colleague send has a number to log.
        Jctb0201 user = new Jctb0201();
        user.setJctb020120("oaweb-sms");
        user.setJctb020101("oaweb-sms name");
        user.setUserType(UserType.STAFF);
        user.setZxxs010109("13800000001");
        RemoteEjbInvoke.getUserFacade("localhost", "8080").add(user);
        Browser admin = Browser.signIn("admin", "/pspm-sa-oa/sms");
        // Before any quota is written, the remaining count shown on the page is 0.
        assertTrue(admin.get("/pspm-sa-oa/sms").body().contains("剩余 <span id=\"remain-count\">0</span> 条"));

        // unpaid: the quota check refuses the send and nothing is logged
        String refused = admin.post("/pspm-sa-oa/sms/colleague", "receiverArr", "oaweb-sms", "smsContent", "oaweb unpaid").body();
        assertTrue(refused, refused.contains("短信条数不够"));
        assertFalse(admin.get("/pspm-sa-oa/sms").body().contains("oaweb unpaid"));

        // the test alone pays: one SMS for the school at the console stand-in
        try (Connection db = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/elrinix_it", "root", "")) {
            // The quota row takes this school's unit code from the registry table, so it matches
            // the school the web app sends for, and it grants 1 message.
            db.createStatement().executeUpdate("insert into console_sms_quota (unit_code, sms_count)"
                    + " select reg_value, 1 from sys_registry where reg_key = 'unit_code'");
        }
        String sent = admin.post("/pspm-sa-oa/sms/colleague", "receiverArr", "oaweb-sms", "smsContent", "oaweb meeting at 3").body();
        assertTrue(sent, sent.contains("\"success\":true"));
        // The quota of 1 minus the one message just sent leaves 0 remaining.
        assertTrue(admin.get("/pspm-sa-oa/sms").body().contains("剩余 <span id=\"remain-count\">0</span> 条"));
        String log = admin.get("/pspm-sa-oa/sms").body();
        assertTrue(log, log.contains("<td>oaweb-sms name</td><td>13800000001</td>") && log.contains("<td>oaweb meeting at 3</td>"));

        String sessionId;
        // The callback has to name the record's session id, which no page shows, so it is read
        // from the record table.
        try (Connection db = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/elrinix_it", "root", "");
                ResultSet rs = db.createStatement().executeQuery("select session_id from oa_sms_record where receiveUser_id = 'oaweb-sms'")) {
            assertTrue(rs.next());
            sessionId = rs.getString(1);
        }
        // the gateway calls back unsigned
        HttpResponse<String> callback = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create(Browser.BASE + "/pspm-sa-oa/sms/send-state?vSessionId=" + sessionId + "&vStatus=1")).build(),
                HttpResponse.BodyHandlers.ofString());
        // The gateway callback is answered with a plain "success" body, not the JSON used
        // elsewhere.
        assertEquals("success", callback.body());
        log = admin.get("/pspm-sa-oa/sms").body();
        assertTrue(log, log.contains("<td class=\"result\">发送成功</td>") && log.contains("发送成功 <span id=\"success-count\">1</span>"));
        // the log up to a minute from now, the end typed as the form asks (yyyy-MM-dd HH:mm)
        String end = LocalDateTime.now().plusMinutes(1).truncatedTo(ChronoUnit.MINUTES).toString().replace('T', ' ');
        // Only the space needs encoding in this value.
        log = admin.get("/pspm-sa-oa/sms?endCreateDtm=" + end.replace(" ", "%20")).body();
        assertTrue(log, log.contains("name=\"endCreateDtm\" value=\"" + end + "\"") && log.contains("<td>oaweb meeting at 3</td>"));

        // the templates a parent message is picked from
        assertTrue(admin.post("/pspm-sa-oa/sms/template-type-add", "templateName", "oaweb notices", "sort", "1").body().contains("\"success\":true"));
        String type = OaWeb.find(admin.get("/pspm-sa-oa/sms/template-type").body(), "<tr id=\"type-(\\d+)\"><td><a [^>]*>oaweb notices</a>");
        assertTrue(admin.post("/pspm-sa-oa/sms/template-add", "smsTemplateTypeId", type, "templateContent", "oaweb please come", "sort", "1").body()
                .contains("\"success\":true"));
        // The choose page for a template type lists its templates as list items, and parents'
        // messages are picked from it.
        assertTrue(admin.get("/pspm-sa-oa/sms/template-type-choose?id=" + type).body().contains("oaweb please come</li>"));

        // parents, picked one by one or by their child's class: refused unpaid, sent once the test pays for two more
        Parents parent = new Parents();
        parent.setJctb020120("oaweb-sms-parent");
        parent.setJctb020101("oaweb-sms-parent name");
        parent.setUserType(UserType.PARENT);
        parent.setZxxs010109("13800000002");
        RemoteEjbInvoke.getUserFacade("localhost", "8080").add(parent);
        IOrganizationFacade orgs = RemoteEjbInvoke.getOrganizationFacade("localhost", "8080");
        Organization grade = new Organization();
        grade.setName("oaweb grade");
        grade.setOrgType(OrganizationType.GRADE);
        Organization cls = new Organization();
        cls.setName("oaweb class");
        cls.setOrgType(OrganizationType.CLASS);
        // The class is placed under a new grade, using the id that add returns for the grade.
        cls.setPid(orgs.add(grade).getId());
        cls = orgs.add(cls);
        Zxxs0101 pupil = new Zxxs0101();
        pupil.setJctb020120("oaweb-sms-pupil");
        pupil.setJctb020101("oaweb-sms-pupil name");
        pupil.setUserType(UserType.STUDENT);
        UserOrgRoleRelation member = new UserOrgRoleRelation();
        member.setJctb0201(pupil);
        member.setOrganization(cls);
        // The pupil's class membership is attached to the pupil before saving, so the pupil
        // belongs to the class when added.
        pupil.getUserOrgRoles().add(member);
        Zxxs0101ParentsRelation child = new Zxxs0101ParentsRelation();
        // The relation id names the pupil first and the parent second; the pupil is saved before
        // the relation that refers to it.
        child.setId(new Zxxs0101ParentsRelationId("oaweb-sms-pupil", "oaweb-sms-parent"));
        RemoteEjbInvoke.getUserFacade("localhost", "8080").add(pupil);
        child.setZxxs0101(pupil);
        child.setParents(parent);
        ((IZxxs0101ParentsRelationFacade) RemoteEjbUtil.getEjb("Zxxs0101ParentsRelationFacadeImpl", IZxxs0101ParentsRelationFacade.class.getName(), "localhost", "8080"))
                .add(child);
        assertTrue(admin.post("/pspm-sa-oa/sms/parent", "receiverArr", "oaweb-sms-parent", "sign", "oaweb", "smsContent", "oaweb unpaid").body().contains("短信条数不够"));
        // The class form takes one content field per pupil, named by the pupil's username followed
        // by "content".
        assertTrue(admin.post("/pspm-sa-oa/sms/class", "classId", cls.getId().toString(), "oaweb-sms-pupilcontent", "oaweb unpaid").body().contains("短信条数不够"));
        try (Connection db = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/elrinix_it", "root", "")) {
            // A count of 2 covers exactly the parent send and the class send, each with one
            // receiver.
            db.createStatement().executeUpdate("update console_sms_quota set sms_count = 2");
        }
        assertTrue(admin.post("/pspm-sa-oa/sms/parent", "receiverArr", "oaweb-sms-parent", "sign", "oaweb", "smsContent", "oaweb parents meeting").body()
                .contains("\"success\":true"));
        assertTrue(admin.post("/pspm-sa-oa/sms/class", "classId", cls.getId().toString(), "oaweb-sms-pupilcontent", "oaweb class trip").body()
                .contains("\"success\":true"));
        log = admin.get("/pspm-sa-oa/sms").body();
        // The sign is appended to the parent message in brackets. The refused sends must not
        // appear anywhere in the log.
        assertTrue(log, log.contains("<td>oaweb-sms-parent name</td><td>13800000002</td>") && log.contains("<td>oaweb parents meeting【oaweb】</td>")
                && log.contains("<td>oaweb class trip</td>") && !log.contains("oaweb unpaid"));
    }
}
