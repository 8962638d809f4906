package com.elrinix.platform.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/**
 * Rules of DateUtils that the schedule, attendance and statistics code relies on.
 */
public class DateUtilsTest {

    /**
     * The one-argument parse receives both full date-times (schedule queries) and bare dates
     * (request parameters); the time of day must survive when present.
     */
    @Test
    public void parseFallsBackFromDateTimeToMinutesToDate() {
        assertEquals(date(2015, 3, 5, 8, 30, 45), DateUtils.getDateFromString("2015-03-05 08:30:45"));
        assertEquals(date(2015, 3, 5, 8, 30, 0), DateUtils.getDateFromString("2015-03-05 08:30"));
        assertEquals(date(2015, 3, 5, 0, 0, 0), DateUtils.getDateFromString("2015-03-05"));
        // ScheduleServiceImpl builds hours without a leading zero.
        assertEquals(date(2015, 3, 5, 8, 0, 0), DateUtils.getDateFromString("2015-03-05 8:00:00"));
    }

    /**
     * Controllers fall back to a default range when the parse gives null.
     */
    @Test
    public void unparsableOrMissingTextGivesNull() {
        assertNull(DateUtils.getDateFromString(null));
        assertNull(DateUtils.getDateFromString(""));
        assertNull(DateUtils.getDateFromString("05/03/2015"));
        assertNull(DateUtils.getDateFromString("2015-02-30", "yyyy-MM-dd"));
    }

    /**
     * Day filters use "between getStartDate and getEndDate"; the end has no milliseconds, so a
     * database storing whole seconds cannot round it into the next day.
     */
    @Test
    public void startAndEndOfDayBoundTheSameDay() {
        Date noon = date(2015, 3, 5, 12, 34, 56);
        assertEquals(date(2015, 3, 5, 0, 0, 0), DateUtils.getStartDate(noon));
        assertEquals(date(2015, 3, 5, 23, 59, 59), DateUtils.getEndDate(noon));
    }

    @Test
    public void daysBetweenCountsCalendarDaysIgnoringTime() throws ParseException {
        assertEquals(1, DateUtils.daysBetween(date(2015, 3, 1, 23, 0, 0), date(2015, 3, 2, 1, 0, 0)));
        assertEquals(0, DateUtils.daysBetween(date(2015, 3, 1, 1, 0, 0), date(2015, 3, 1, 23, 0, 0)));
        assertEquals(-29, DateUtils.daysBetween(date(2015, 3, 1, 0, 0, 0), date(2015, 1, 31, 0, 0, 0)));
    }

    /**
     * Weekly schedules are saved with getDayOfWeek and queried with getDateInWeek, and the week
     * view runs Sunday to Saturday from getFirstOfWeekOneDate.
     */
    @Test
    public void weekHelpersUseSundayFirstWeeks() {
        Date sunday = date(2015, 3, 1, 10, 0, 0);
        Date wednesday = date(2015, 3, 4, 10, 0, 0);
        Date saturday = date(2015, 3, 7, 10, 0, 0);
        assertEquals(Integer.valueOf(1), DateUtils.getDayOfWeek(sunday));
        assertEquals(Integer.valueOf(7), DateUtils.getDayOfWeek(saturday));
        assertEquals(DateUtils.getDayOfWeek(wednesday), DateUtils.getDateInWeek(wednesday));
        assertEquals(date(2015, 3, 1, 0, 0, 0), DateUtils.getFirstOfWeekOneDate(wednesday));
        assertEquals(date(2015, 3, 1, 0, 0, 0), DateUtils.getFirstOfWeekOneDate(sunday));
        assertEquals(date(2015, 3, 1, 0, 0, 0), DateUtils.getFirstOfWeekOneDate(saturday));
    }

    private static Date date(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTime();
    }
}
