/*
 * Tests card bindings and card machine scans. The administrator binds card numbers to users and
 * switches a binding off and on. A packet built by packet then goes to the SOAP service through
 * scan, which checks the frame of the answer and returns its result code. The first test also
 * sends an unbound card and checks that the records page holds only the bound one. The second test
 * checks that a card number above the signed int range is stored as its unsigned decimal value.
 */
package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.Test;

/** Cards in the office automation web app: a card bound to a user, a card machine's scan through the SOAP service, the records. */
public class OaWebCardIT {

    /** What a card machine (platform 000000000002, machine 000000000001, answer package 0007) sends: one scan per card number. */
    private static String packet(String cardHex) {
        // Only the 8 hex digits passed in vary. The other fields are fixed, so every scan from
        // this helper carries the same time the records page is later expected to show.
        return "UPI" + "000000000001" + "000000000002" + "021" + "0007" + "00000000" + "0101" + cardHex + "261201" + "080000" + "1" + "00";
    }

    /** The result code of the machine's answer (01 stored, 02 refused), after the SOAP call. */
    private static String scan(String data) throws Exception {
        // The packet goes as the single argument of addScanDetails in a SOAP 1.1 envelope. The hex
        // digits and fixed fields need no XML escaping.
        String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ws=\"http://webservice.web.pspmsaoa.app.elrinix.com/\">"
                + "<soapenv:Body><ws:addScanDetails><arg0>" + data + "</arg0></ws:addScanDetails></soapenv:Body></soapenv:Envelope>";
        // A fresh client with no session posts the envelope straight to the service; no sign-in is
        // involved.
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(Browser.BASE + "/pspm-sa-oa/cardScanDetailWS"))
                .header("Content-Type", "text/xml;charset=UTF-8").POST(HttpRequest.BodyPublishers.ofString(envelope)).build(),
                HttpResponse.BodyHandlers.ofString());
        // The response body is the failure message, so a fault's text is visible when the status
        // is not 200.
        assertEquals(response.body(), 200, response.statusCode());
        String answer = OaWeb.find(response.body(), "<return>(\\w+)</return>");
        // The answer puts the two twelve-digit numbers of the request in swapped order behind UPO.
        // The prefix is 3 + 12 + 12 + 3 = 30 characters, and the 4 characters from index 30 to 33
        // go unchecked. Indexes 34 to 41 must be 0007 then 0002, and the result code is the two
        // characters at 42 and 43.
        assertTrue(answer, answer.startsWith("UPO000000000002000000000001021") && answer.substring(34, 42).equals("00070002"));
        return answer.substring(42, 44);
    }

    @Test
    public void aBoundCardsScanIsStoredAndListed() throws Exception {
        OaWeb.user("oaweb-card");
        Browser admin = Browser.signIn("admin", "/pspm-sa-oa/card");
        // Before binding, the user must be listed among those with no card.
        String unbound = admin.get("/pspm-sa-oa/card/mappings?type=noCard&userId=oaweb-card").body();
        assertTrue(unbound, unbound.contains("data-user=\"oaweb-card\""));
        // The binding goes as JSON in the cardNo field, with classId and userId left empty. Its
        // answer is not checked, only the list that follows.
        admin.post("/pspm-sa-oa/card/mappings", "classId", "", "userId", "", "cardNo", "{\"userId\":\"oaweb-card\",\"cardNo\":\"305419896\"}");
        String mappings = admin.get("/pspm-sa-oa/card/mappings").body();
        // 305419896 is the decimal of hex 12345678, the card scanned below. The new binding's row
        // and status text give the mapping id used by the stop, use and edit calls.
        String id = OaWeb.find(mappings, "<tr id=\"mapping-(\\d+)\"><td>305419896</td><td>oaweb-card</td><td class=\"status\">启用</td>");
        // Stopping must change the status cell and re-enabling must change it back, all before the
        // scans.
        assertTrue(admin.post("/pspm-sa-oa/card/mapping/toStop/" + id).body().contains("\"success\":true"));
        assertTrue(admin.get("/pspm-sa-oa/card/mappings").body().contains("<tr id=\"mapping-" + id + "\"><td>305419896</td><td>oaweb-card</td><td class=\"status\">停用</td>"));
        assertTrue(admin.post("/pspm-sa-oa/card/mapping/toUse/" + id).body().contains("\"success\":true"));
        // The edit posts the same card number with a description, which the mapping page then
        // shows as the field value.
        assertTrue(admin.post("/pspm-sa-oa/card/mapping/" + id, "cardNo", "305419896", "description", "gate").body().contains("\"success\":true"));
        assertTrue(admin.get("/pspm-sa-oa/card/mapping/" + id).body().contains("value=\"gate\""));

        assertEquals("01", scan(packet("12345678"))); // card 0x12345678 = 305419896
        // a card bound to no one is refused and leaves no record
        assertEquals("02", scan(packet("0000ABCD")));
        String records = admin.get("/pspm-sa-oa/card").body();
        assertTrue(records, records.contains("<tr><td>305419896</td><td>oaweb-card</td>") && records.contains("<td>2026-12-01 08:00:00</td><td>1</td>"));
        // 0xABCD is 43981 in decimal, so its absence shows the refused scan stored nothing.
        assertFalse(records, records.contains("43981"));
    }

    @Test
    public void aCardNumberWithItsTopBitSetIsStored() throws Exception {
        OaWeb.user("oaweb-card2");
        Browser admin = Browser.signIn("admin", "/pspm-sa-oa/card");
        admin.post("/pspm-sa-oa/card/mappings", "classId", "", "userId", "", "cardNo", "{\"userId\":\"oaweb-card2\",\"cardNo\":\"4023233417\"}");
        // 4023233417 is above 2147483647, the largest int, so it shows this way only if the number
        // is kept unsigned.
        assertEquals("01", scan(packet("EFCDAB89"))); // card 0xEFCDAB89 = 4023233417, above the signed int range
        assertTrue(admin.get("/pspm-sa-oa/card").body().contains("<tr><td>4023233417</td><td>oaweb-card2</td>"));
    }
}
