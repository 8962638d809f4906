/*
 * Imports salaries from the template the app hands out. The template is downloaded through the
 * sign-in redirect, its first sheet gets two rows for one month, and the filled workbook is
 * uploaded. The owner then sees only their own row, while the administrator sees both. Deleting a
 * month with no salaries is refused, and deleting the imported month removes both rows. Finally a
 * template column is added and removed. The month and the usernames in the rows tie the import,
 * the views and the delete together.
 */
package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;

/** Salaries in the office automation web app: the template downloaded, filled and imported, seen by its owner, a month deleted, a column added and removed. */
public class OaWebLaborageIT {

    /** A download as a browser gets it, over HTTP/1.1 (java.net.http's h2c upgrade does not survive the handler's response.reset()). */
    private static byte[] download(String username, String path) throws Exception {
        // The client keeps cookies and follows redirects, so one client carries the session from
        // the sign-in back to the download.
        HttpClient http = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).cookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL))
                .followRedirects(HttpClient.Redirect.NORMAL).build();
        // Only the final URI is needed: a request without a session is redirected to the sign-in
        // form, whose query holds the service to return to.
        URI form = http.send(HttpRequest.newBuilder(URI.create(Browser.BASE + path)).build(), HttpResponse.BodyHandlers.discarding()).uri();
        // The first replace drops everything up to service=, and the second drops everything from
        // the next &. From a=1&service=X&b=2 it keeps X, still encoded as the raw query had it, so
        // it can go into the form body as is.
        String service = form.getRawQuery().replaceFirst("^.*service=", "").replaceFirst("&.*", "");
        // Posting the username with the service signs in and, through the redirects, ends on the
        // download, whose bytes are returned.
        return http.send(HttpRequest.newBuilder(URI.create(Browser.BASE + "/sso/login")).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("username=" + username + "&service=" + service)).build(), HttpResponse.BodyHandlers.ofByteArray()).body();
    }

    @Test
    public void salariesAreImportedSeenByTheirOwnerAndDeletedByMonth() throws Exception {
        OaWeb.user("oaweb-pay");
        Browser admin = Browser.signIn("admin", "/pspm-sa-oa/laborage/template");
        // The downloaded bytes must parse as an HSSF workbook.
        HSSFWorkbook wb = new HSSFWorkbook(new ByteArrayInputStream(download("admin", "/pspm-sa-oa/laborage/template/download")));
        Sheet sheet = wb.getSheetAt(0);
        Row title = sheet.getRow(0);
        // The first two heading cells are fixed. The third, whatever its name, takes the amounts,
        // and that name is checked later in the owner's page.
        assertEquals("月份", title.getCell(0).getStringCellValue());
        assertEquals("账号", title.getCell(1).getStringCellValue());
        String column = title.getCell(2).getStringCellValue();
        // One row is the user's salary and one the administrator's, both for the same month, so
        // deleting that month removes 2 records.
        Row row = sheet.createRow(1);
        row.createCell(0).setCellValue("2026-11");
        row.createCell(1).setCellValue("oaweb-pay");
        row.createCell(2).setCellValue("8123");
        Row other = sheet.createRow(2);
        other.createCell(0).setCellValue("2026-11");
        other.createCell(1).setCellValue("admin");
        other.createCell(2).setCellValue("9456");
        ByteArrayOutputStream xls = new ByteArrayOutputStream();
        wb.write(xls);
        // The workbook is written back to bytes and sent as a multipart file named salaries.xls.
        String result = admin.upload("/pspm-sa-oa/laborage/import", "file", "salaries.xls", xls.toByteArray()).body();
        assertTrue(result, result.contains("恭喜，工资导入成功！"));

        Browser owner = Browser.signIn("oaweb-pay", "/pspm-sa-oa/laborage");
        String mine = owner.get("/pspm-sa-oa/laborage").body();
        // Row ids are laborage-, the username, a dash and the month. The owner's page must also
        // head a column with the template's third heading.
        assertTrue(mine, mine.contains("<th>" + column + "</th>") && mine.contains("<tr id=\"laborage-oaweb-pay-2026-11\"><td>2026-11</td><td>oaweb-pay</td>")
                && mine.contains("<td>8123</td>"));
        // without the write right only one's own salary shows; the administrator sees every one
        assertFalse(mine.contains("laborage-admin-2026-11"));
        // The administrator, filtering on the same month, sees both imported rows.
        String all = admin.get("/pspm-sa-oa/laborage?yearMonth=2026-11").body();
        assertTrue(all, all.contains("laborage-oaweb-pay-2026-11") && all.contains("laborage-admin-2026-11"));

        // a month without salaries is a harmless mistake: nothing deleted
        assertTrue(admin.json("DELETE", "/pspm-sa-oa/laborage/delete/2026-01").body().contains("2026-01没有工资数据！"));
        // Both imported rows go, and the owner's list then holds none of their rows.
        assertTrue(admin.json("DELETE", "/pspm-sa-oa/laborage/delete/2026-11").body().contains("成功删除2条记录"));
        assertFalse(owner.get("/pspm-sa-oa/laborage").body().contains("laborage-oaweb-pay-"));

        // The first template-edit link gives the id that the new column is posted to.
        String pid = OaWeb.find(admin.get("/pspm-sa-oa/laborage/template").body(), "<a href=\"/pspm-sa-oa/laborage/template-edit/(\\d+)\">");
        // posted as the page's script does, asking for JSON (the edit page itself answers the same URL)
        String edited = admin.json("POST", "/pspm-sa-oa/laborage/template-edit/" + pid + "?name=oaweb+bonus&sort=99").body();
        assertTrue(edited, edited.contains("\"success\":true"));
        // The new column's row id is found by its name and sort, then deleted with the DELETE
        // method.
        String col = OaWeb.find(admin.get("/pspm-sa-oa/laborage/template").body(), "<tr id=\"column-(\\d+)\"><td>oaweb bonus</td><td>99</td>");
        assertTrue(admin.json("DELETE", "/pspm-sa-oa/laborage/template-delete/" + col).body().contains("\"success\":true"));
        assertFalse(admin.get("/pspm-sa-oa/laborage/template").body().contains("oaweb bonus"));
    }
}
