/*
 * Drives the data import web app over HTTP as the administrator. It checks that each import page
 * links its Excel template, that an oversized upload is refused, and that user and student rows
 * either reach the platform or are reported as failed. One sign-in, made before any test runs, is
 * shared by all the tests. Spreadsheets are built in memory with Apache POI and posted as
 * multipart uploads. Results are read from the page each upload lands on and from the platform's
 * user view pages.
 */
package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.http.HttpResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.utilities.RemoteEjbInvoke;

/** The data import web app (007) at /dataimport, signed in as the platform's administrator. */
public class DataImportIT {

    /**
     * Set once by signIn before the first test and never replaced, so every test reuses the same
     * session.
     */
    private static Browser admin;

    @BeforeClass
    public static void signIn() throws IOException {
        admin = Browser.signIn("admin", "/dataimport/import?diArg=0");
    }

    /** Each diArg's import page posts to the upload servlet and offers that diArg's Excel template. */
    @Test
    public void importPagesOfferTheirTemplates() throws IOException {
        // Each pair holds a diArg and the title expected in that template's third header cell
        // (index 2). Cell 0 is expected to read the same in both templates.
        String[][] thirdTitles = { { "0", "用户类型" }, { "44", "曾用名" } };
        for (String[] t : thirdTitles) {
            HttpResponse<String> page = admin.get("/dataimport/import?diArg=" + t[0]);
            assertEquals(200, page.statusCode());
            assertTrue(page.body(), page.body().contains("/dataimport/upload?diArg=" + t[0]) && page.body().contains("upFile")
                    && page.body().contains("<h1>数据导入</h1>"));
            HttpResponse<byte[]> xls = admin.bytes("/dataimport/downStencil?diArg=" + t[0] + "&suffix=xls");
            assertEquals(200, xls.statusCode());
            // getSheet returns null for a missing sheet name, so a template without that sheet
            // ends in a NullPointerException rather than a failed assertion.
            Row header = new HSSFWorkbook(new ByteArrayInputStream(xls.body())).getSheet("导入数据").getRow(0);
            assertEquals("用户名", header.getCell(0).getStringCellValue());
            assertEquals(t[1], header.getCell(2).getStringCellValue());
        }
        // Only the first two bytes of the xlsx form are checked: "PK", the zip signature that
        // every Office Open XML file starts with. The length test keeps both index reads in range.
        byte[] xlsx = admin.bytes("/dataimport/downStencil?diArg=0&suffix=xlsx").body();
        assertTrue(xlsx.length > 2 && xlsx[0] == 'P' && xlsx[1] == 'K');
    }

    /** A spreadsheet over 8 MB is refused with the size message. */
    @Test
    public void importOfAFileOver8MBShowsTheSizeError() throws IOException {
        // Sends 9 * 1024 * 1024 = 9,437,184 zero bytes, one MiB over the limit. These bytes are
        // not a workbook, so expecting the size message means the size is checked before the
        // content is read.
        HttpResponse<String> result = admin.upload("/dataimport/upload?diArg=0", "upFile", "big.xls", new byte[9 * 1024 * 1024]);
        assertTrue(result.body(), result.uri().getPath().endsWith("/failure") && result.body().contains("文件大小超过 8M"));
    }

    /**
     * diArg 0: the users of the file join the platform in the organization the file names; the row without a
     * user type is not written and is reported once, as row 3.
     */
    @Test
    public void importUsers() throws Exception {
        Organization org = new Organization();
        org.setName("导入年级");
        org.setOrgType(OrganizationType.GRADE);
        // The organization is created first so that its generated id can fill the last column of
        // each row.
        String orgId = RemoteEjbInvoke.getOrganizationFacade("localhost", "8080").add(org).getId().toString();
        // Sheet row 1 is the header, so di_notype, the second data row, is sheet row 3. That is
        // the number expected in failedRows.
        byte[] file = workbook(new String[] { "用户名", "姓名", "用户类型", "性别", "所属组织Id" },
                new String[] { "di_staff", "王老师", "教职工", "男", orgId },
                new String[] { "di_notype", "无类型", "", "女", orgId },
                new String[] { "di_pupil", "李同学", "学生", "女", orgId });
        HttpResponse<String> result = admin.upload("/dataimport/upload?diArg=0", "upFile", "users.xls", file);
        // Three data rows give 2 written and 1 failed, and even this partly successful upload
        // lands on /failure.
        assertTrue(result.body(), result.uri().getPath().endsWith("/failure")
                && result.body().contains("<span id=\"total\">3</span>")
                && result.body().contains("<span id=\"success\">2</span>")
                && result.body().contains("<span id=\"failed\">1</span>")
                && result.body().contains("<span id=\"failedRows\">3</span>"));
        for (String[] user : new String[][] { { "di_staff", "王老师" }, { "di_pupil", "李同学" } }) {
            String view = admin.get("/oa/user/view/" + user[0]).body();
            assertTrue(view, view.contains(user[1]) && view.contains("导入年级"));
        }
        // The failed row's user must not exist; the only check is that its view page lacks the
        // name.
        assertFalse(admin.get("/oa/user/view/di_notype").body().contains("无类型"));
    }

    /** diArg 0: a row with neither user type nor organization is not written and is reported as failed, as row 2. */
    @Test
    public void importUserWithoutType() throws Exception {
        // With only a header and one data row, the failing row is sheet row 2, and the file has no
        // organization column at all.
        byte[] file = workbook(new String[] { "用户名", "姓名", "用户类型" }, new String[] { "di_untyped", "无类型", "" });
        HttpResponse<String> result = admin.upload("/dataimport/upload?diArg=0", "upFile", "untyped.xls", file);
        assertTrue(result.body(), result.uri().getPath().endsWith("/failure")
                && result.body().contains("<span id=\"failed\">1</span>")
                && result.body().contains("<span id=\"failedRows\">2</span>"));
    }

    /** diArg 44: the students of the file join the platform as students. */
    @Test
    public void importStudents() throws IOException {
        byte[] file = workbook(new String[] { "用户名", "姓名", "性别" },
                new String[] { "di_student1", "赵同学", "男" },
                new String[] { "di_student2", "钱同学", "女" });
        HttpResponse<String> result = admin.upload("/dataimport/upload?diArg=44", "upFile", "students.xls", file);
        // With every row valid, the upload lands on /success instead of /failure.
        assertTrue(result.body(), result.uri().getPath().endsWith("/success"));
        assertTrue(result.body(), result.body().contains("<span id=\"success\">2</span>"));
        String view = admin.get("/oa/user/view/di_student2").body();
        assertTrue(view, view.contains("钱同学") && view.contains("学生"));
    }

    /**
     * Builds an Excel 97 workbook with one sheet named as the import expects. The first array
     * becomes row 0, the header, and each following array becomes one data row. Every value is
     * written as a string cell, including ids, and an empty string still creates a cell.
     */
    private static byte[] workbook(String[]... rows) throws IOException {
        Workbook workbook = new HSSFWorkbook();
        Sheet sheet = workbook.createSheet("导入数据");
        for (int i = 0; i < rows.length; i++) {
            Row row = sheet.createRow(i);
            for (int j = 0; j < rows[i].length; j++) {
                row.createCell(j).setCellValue(rows[i][j]);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        workbook.write(out);
        return out.toByteArray();
    }
}
