package com.elrinix.platform.utilities;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 * <p>All methods use the default time zone. A new SimpleDateFormat is built on every call, so
 * nothing is shared between threads. Text that cannot be parsed gives null rather than an
 * exception; only daysBetween declares a checked exception, for callers that catch it.
 */
public class DateUtils {

    /** 日期格式 */
    public static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd";

    /** 日期时间格式 */
    public static final String DEFAULT_DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Patterns tried by getDateFromString(String), longest first: SimpleDateFormat ignores text
     * after a match, so a shorter pattern tried first would drop the time of day.
     */
    private static final String[] FALLBACK_PATTERNS = {DEFAULT_DATETIME_PATTERN, "yyyy-MM-dd HH:mm",
            DEFAULT_DATE_PATTERN};

    /** java.util.Date.toString() form, e.g. "Thu Mar 12 10:22:33 CST 2015"; read by getTime. */
    private static final String DATE_TO_STRING_PATTERN = "EEE MMM dd HH:mm:ss zzz yyyy";

    private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;

    private DateUtils() {
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentDateString() {
        return getCurrentDateString(DEFAULT_DATETIME_PATTERN);
    }

    /**
     * The current time in the given SimpleDateFormat pattern, e.g. "yyyy-MM-dd" or "yy".
     */
    public static String getCurrentDateString(String pattern) {
        return getDateString(new Date(), pattern);
    }

    public static Timestamp getCurrentTimestamp() {
        return new Timestamp(System.currentTimeMillis());
    }

    /**
     * Parses a date with or without a time of day: "yyyy-MM-dd HH:mm:ss" is tried first, then
     * "yyyy-MM-dd HH:mm", then "yyyy-MM-dd". Null, blank or unparsable text gives null.
     */
    public static Date getDateFromString(String str) {
        for (String pattern : FALLBACK_PATTERNS) {
            Date date = getDateFromString(str, pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    /**
     * Parses text in the given pattern, strictly (no roll-over of "2015-02-30"). Surrounding
     * spaces are ignored, as is text after the match. Null, blank or unparsable text gives null.
     */
    public static Date getDateFromString(String str, String pattern) {
        if (str == null || str.trim().isEmpty()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            return format.parse(str.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Formats the date in the given pattern. A null date gives null.
     */
    public static String getDateString(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * The same day at 00:00:00.000. A null date gives null.
     */
    public static Date getStartDate(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * The same day at 23:59:59, with 0 milliseconds: a database that stores whole seconds could
     * round 23:59:59.999 up to the next day. Used as the inclusive upper bound of "between".
     * A null date gives null.
     */
    public static Date getEndDate(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Now moved by n calendar days; a negative n goes back.
     */
    public static Date nDaysAfterNowDate(int n) {
        return nDaysAfterOneDate(new Date(), n);
    }

    /**
     * The date moved by n calendar days, keeping the time of day; a negative n goes back. A null
     * date gives null.
     */
    public static Date nDaysAfterOneDate(Date date, int n) {
        return _Add(date, Calendar.DAY_OF_MONTH, n);
    }

    /**
     * Now moved by n months; a day missing in the target month becomes its last day (Mar 31
     * minus one month gives Feb 28 or 29).
     */
    public static Date nMonthsAfterNowDate(int n) {
        return _Add(new Date(), Calendar.MONTH, n);
    }

    /**
     * Moves a date given as text (see getDateFromString(String)) by n days and returns it as
     * "yyyy-MM-dd". Unparsable text gives null.
     */
    public static String nDaysAfterOneDateString(String str, int n) {
        return getDateString(nDaysAfterOneDate(getDateFromString(str), n), DEFAULT_DATE_PATTERN);
    }

    /**
     * Moves a date-time given as text (see getDateFromString(String)) by n hours and returns it
     * as "yyyy-MM-dd HH:mm:ss". Unparsable text gives null.
     */
    public static String nHoursAfterOneDateString(String str, int n) {
        return getDateString(_Add(getDateFromString(str), Calendar.HOUR_OF_DAY, n), DEFAULT_DATETIME_PATTERN);
    }

    /**
     * Day of the week as Calendar.DAY_OF_WEEK: 1 for Sunday through 7 for Saturday. This is the
     * value stored in Schedule.weekly and the key of the week-view schedule map. A null date
     * gives null.
     */
    public static Integer getDayOfWeek(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Same value as getDayOfWeek: both are matched against Schedule.weekly, so they must agree.
     */
    public static Integer getDateInWeek(Date date) {
        return getDayOfWeek(date);
    }

    /**
     * The Sunday on or before the date, at 00:00:00.000. Weeks run Sunday to Saturday, as in the
     * schedule week view. A null date gives null.
     */
    public static Date getFirstOfWeekOneDate(Date date) {
        Date start = getStartDate(date);
        if (start == null) {
            return null;
        }
        return nDaysAfterOneDate(start, Calendar.SUNDAY - getDayOfWeek(start));
    }

    /**
     * Number of calendar days from the first date to the second, ignoring the time of day:
     * Mar 1 23:00 to Mar 2 01:00 is 1. Negative when the second date is earlier. Null dates throw
     * NullPointerException.
     *
     * @throws ParseException declared for the callers that catch it; never thrown
     */
    public static int daysBetween(Date first, Date second) throws ParseException {
        long millis = getStartDate(second).getTime() - getStartDate(first).getTime();
        // Rounding absorbs the hour gained or lost over a daylight-saving change.
        return (int) Math.round((double) millis / MILLIS_PER_DAY);
    }

    /**
     * Milliseconds from start to end (end minus start), e.g. the length of a schedule.
     */
    public static long daysBetweenMillis(Date start, Date end) {
        return end.getTime() - start.getTime();
    }

    /**
     * Milliseconds from the date to now (now minus date); negative for a future date.
     */
    public static long daysBetweenNowMillis(Date date) {
        return System.currentTimeMillis() - date.getTime();
    }

    /**
     * Rewrites a date-time text as "yyyy-MM-dd HH:mm:ss". Accepts the forms of
     * getDateFromString(String) (so Timestamp.toString(), "2015-03-12 10:22:33.0", loses its
     * fraction) and Date.toString(). Other text is returned unchanged; null gives "".
     */
    public static String getTime(String str) {
        if (str == null) {
            return "";
        }
        Date date = getDateFromString(str);
        if (date == null) {
            SimpleDateFormat format = new SimpleDateFormat(DATE_TO_STRING_PATTERN, Locale.US);
            try {
                date = format.parse(str.trim());
            } catch (ParseException e) {
                return str;
            }
        }
        return getDateString(date, DEFAULT_DATETIME_PATTERN);
    }

    private static Date _Add(Date date, int field, int amount) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }
}
