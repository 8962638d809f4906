package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;

import org.junit.Test;

/** Attendance in the office automation web app: the times, sign-in/out, the daily list of the late and its export, the statistics. */
public class OaWebAttendanceIT {

    @Test
    public void aDayOfAttendanceIsListedExportedAndCounted() throws Exception {
        OaWeb.user("oaweb-att");
        Browser user = Browser.signIn("oaweb-att", "/pspm-sa-oa/attendance");
        // with the day starting at 00:00 the sign-in below is late
        assertTrue(user.post("/pspm-sa-oa/attendance/time-setting", "signInTime", "00:00", "signOutTime", "23:59").body().contains("\"success\":true"));
        String times = user.get("/pspm-sa-oa/attendance/time-setting").body();
        assertTrue(times, times.contains("value=\"00:00\"") && times.contains("value=\"23:59\""));
        assertTrue(user.get("/pspm-sa-oa/attendance/signin").body().contains("\"success\":true"));
        // a second sign-in the same day is refused
        assertTrue(user.get("/pspm-sa-oa/attendance/signin").body().contains("\"success\":false"));
        assertTrue(user.get("/pspm-sa-oa/attendance/signout").body().contains("\"success\":true"));

        String today = user.get("/pspm-sa-oa/attendance?username=oaweb-att&delayTimeHour=0&delayTimeMin=0").body();
        assertTrue(today, today.contains("detailUsername=oaweb-att\">oaweb-att</a>"));
        HttpResponse<String> xls = user.get("/pspm-sa-oa/attendance/excel");
        assertEquals("attachment; filename=attendance.xls", xls.headers().firstValue("Content-Disposition").orElse(""));
        assertTrue(xls.body().contains("<td>oaweb-att</td>"));

        String statistics = user.get("/pspm-sa-oa/attendance/statis").body();
        assertTrue(statistics, statistics.contains("<td>oaweb-att</td>"));
    }
}
