/*
 * Converts, parses and formats millisecond timestamps, with 0 marking an absent time: most helpers
 * pass 0 through or return null for it, and every field reader throws on it. Field readers,
 * parsers and formatters all go through getCalendar. When an engine context exists, getCalendar
 * returns that context's shared CalendarBuilder, so each call sets the time or clears the fields
 * before it reads anything. Day and hour arithmetic is plain integer division by 86,400,000 or
 * 3,600,000 with no calendar involved. The current time comes from cachedNowMillis when it is
 * non-zero, and otherwise from the system clock shifted by timezoneOffsetMinutes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import rs.core.MpLoggerKt;

public abstract class Clock2 {
    /**
     * Minutes added to the system clock in getCurrentTime; this has no effect while
     * cachedNowMillis is non-zero.
     */
    public static int timezoneOffsetMinutes;
    /**
     * When non-zero, getCurrentTime returns this value unchanged instead of reading the system
     * clock, which fixes now() for every caller.
     */
    public static long cachedNowMillis;
    public static final ActionDispatcher flag;
    /** Reset after cachedNowMillis changed, so the time displays read the clock again. */
    public static final ClockFormatter formatter = new ClockFormatter();

    /**
     * Calendar.SECOND of date, read after the shared builder is set to date so no earlier caller's
     * time leaks in; throws for 0.
     */
    public static final int getSeconds(long date) {
        if (!(date != ((long) 0))) {
            ThrowHelpers.throwIllegalState("ldate is NaN");
            return 0;
        }
        CalendarBuilder cal = getCalendar();
        cal.setTimeMillis(date);
        Calendar kcal = cal.calendar;
        return kcal.get(13);
    }

    /**
     * Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday, using the same set-then-read
     * steps as getSeconds.
     */
    public static final int getDayOfWeek(long date) {
        if (!(date != ((long) 0))) {
            ThrowHelpers.throwIllegalState("ldate is NaN");
            return 0;
        }
        CalendarBuilder cal = getCalendar();
        cal.setTimeMillis(date);
        Calendar kcal = cal.calendar;
        return kcal.get(7);
    }

    /**
     * Calendar.YEAR of date; getDayOfYear and compareDates build on it.
     */
    public static final int getYear(long date) {
        if (!(date != ((long) 0))) {
            ThrowHelpers.throwIllegalState("ldate is NaN");
            return 0;
        }
        CalendarBuilder cal = getCalendar();
        cal.setTimeMillis(date);
        Calendar kcal = cal.calendar;
        return kcal.get(1);
    }

    public static final boolean isNullTime(long time) {
        return time == 0;
    }

    /**
     * Reads only the date: groups 1 to 3 hold year, month and day. clear() zeroes the time fields
     * first, so the result is midnight of that day in the calendar's zone. Null or empty input
     * gives 0. Text the pattern rejects is recorded under the key "input" before
     * throwIllegalArgument is called.
     */
    public static final long parseDate(String input) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(input, "") || input == null) {
            return (long) 0;
        }
        CalendarBuilder cal = getCalendar();
        String text = input;
        NamePredicate mid = CalendarFactory.dateTimePattern;
        if (!(!text.equals(""))) {
            ThrowHelpers.throwIllegalState("Check failed.");
            return (long) 0;
        }

        List<String> match = CalendarFactory.datePattern.parse(text);

        if (match == null) {
            CrashlyticsReporter.setCustomKeyString("input", text);
            ThrowHelpers.throwIllegalArgument("unexpected input");
            return (long) 0;
        }

        int year = Integer.parseInt(match.get(1));
        // Text months are 1-based while Calendar.MONTH is 0-based, so "03" becomes 2.
        int month = Integer.parseInt(match.get(2)) - 1;
        int day = Integer.parseInt(match.get(3));
        cal.clear();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);

        return cal.calendar.getTimeInMillis();
    }


    /**
     * Like parseDate, but also reads hour, minute and second from groups 5, 6 and 8 of the match;
     * no other group is used.
     */
    public static final long parseDateTime(String input) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(input, "") || input == null) {
            return (long) 0;
        }
        // Unlike parseDate there is no clear() here, so the shared calendar keeps its zone and any
        // fields not set below.
        Calendar calendar = getCalendar().calendar;
        String text = input;
        NamePredicate mid = CalendarFactory.dateTimePattern;
        if (!(!text.equals(""))) {
            ThrowHelpers.throwIllegalState("Check failed.");
            return (long) 0;
        }
        List<String> match = CalendarFactory.dateTimePattern.parse(text);

        int year;
        int month;
        int day;
        String hour;
        String minute;
        String second;
        if (match != null) {
            year = Integer.parseInt(match.get(1));
            month = Integer.parseInt(match.get(2)) - 1;
            day = Integer.parseInt(match.get(3));
            hour = match.get(5);
            minute = match.get(6);
            second = match.get(8);
        } else {
            CrashlyticsReporter.setCustomKeyString("input", text);
            ThrowHelpers.throwIllegalArgument("unexpected input");
            return (long) 0;
        }

        // Missing time parts count as zero
        calendar.set(year, month, day,
                hour.length() > 0 ? Integer.parseInt(hour) : 0,
                minute.length() > 0 ? Integer.parseInt(minute) : 0,
                second.length() > 0 ? Integer.parseInt(second) : 0);

        // set(y, m, d, h, min, s) leaves milliseconds from the calendar's earlier use, so they are
        // zeroed to make equal inputs give equal results.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }


    /**
     * Adds a fractional hour count to the start of date's epoch-based day. For example, date
     * 90,000,000 and hours 2.5 give 86,400,000 + 9,000,000 = 95,400,000. Throws for 0.
     */
    public static final long addHoursToDate(long date, float hours) {
        if (!(date != ((long) 0))) {
            ThrowHelpers.throwIllegalState("date is NaN");
            return (long) 0;
        }
        return getStartOfDay(date) + (long) (3600000 * hours);
    }

    /**
     * Subtracts the given offset, or the device zone offset when the given one is NaN. For
     * example, local 18,000,000 with offset 3 gives 7,200,000. Throws for 0.
     */
    public static final long localToUtc(long localTime, float timeZoneOffsetHours) {
        if (!(localTime != ((long) 0))) {
            ThrowHelpers.throwIllegalState("localTime is NaN");
            return (long) 0;
        }
        if (Float.isNaN(timeZoneOffsetHours)) {
            return localTime - getTimezoneOffsetMillis();
        } else {
            return localTime - (long) (timeZoneOffsetHours * 3600000);
        }
    }

    /**
     * Adds the offset hours as milliseconds, the opposite of localToUtc, and keeps 0 as 0. A
     * shifted result below one day is logged as severe but still returned.
     */
    public static final long applyTimeOffset(long time, float hours) {
        if (isNullTime(time)) {
            return (long) 0;
        } else {
            // Without an explicit offset the device time zone is used
            if (Float.isNaN(hours)) {
                return getTimezoneOffsetMillis() + time;
            }

            time += (long) (hours * 3600000);

            if (time < 86400000L) {
                MpLoggerKt.severe("time < day");
            }

            return time;
        }
    }

    public static final float getTimeOfDayHours(long time) {
        // Drops the milliseconds, keeps the remainder within the day and converts it to hours. For
        // example, 91,800,500 becomes 91,800,000, then 5,400,000, then 1.5. Gives NaN for 0.
        return isNullTime(time) ? Float.NaN : (float) (time / 1000L * 1000L % 86400000L) / 3600000.0F;
    }

    /**
     * Orders by year (only when includeYears), then month, then day of month, ignoring time of
     * day. If either time is 0 the result is 0 when both are 0 and 1 otherwise, whichever side is
     * missing.
     */
    public static final int compareDates(long time1, long time2, boolean includeYears) {
        if (isNullTime(time1) || isNullTime(time2)) {
            return time1 == time2 ? 0 : 1;
        } else {
            int result;
            if (includeYears && (result = Integer.compare(getYear(time1), getYear(time2))) != 0) {
                return result;
            } else if ((result = Integer.compare(getMonth(time1), getMonth(time2))) != 0) {
                return result;
            } else {
                return (result = Integer.compare(getDayOfMonth(time1), getDayOfMonth(time2))) != 0 ? result : 0;
            }
        }
    }

    static {
        // The compiled pattern is not kept
        Pattern.compile("(\\d{4})-(\\d\\d?)-(\\d\\d?)(T(\\d\\d?):(\\d\\d?)(:(\\d\\d?))?)?((.[0-9]+)?Z|(([+-]\\d\\d?)(:(\\d\\d?))?))?", 66);
        flag = new ActionDispatcher(false);
    }

    /**
     * Calendar.HOUR_OF_DAY, from 0 to 23, read the same way as getSeconds.
     */
    public static final int getHour(long date) {
        if (!(date != ((long) 0))) {
            ThrowHelpers.throwIllegalState("ldate is NaN");
            return 0;
        }
        CalendarBuilder cal = getCalendar();
        cal.setTimeMillis(date);
        Calendar kcal = cal.calendar;
        return kcal.get(11);
    }

    /**
     * Current time shifted by the device zone offset, which getTimeAtOffset passes on to
     * applyTimeOffset as explicit hours.
     */
    public static final long getCurrentLocalTime() {
        return getTimeAtOffset(getTimezoneOffsetHours());
    }

    public static final long getTimeAtOffset(float offsetHours) {
        return applyTimeOffset(getCurrentTime(), offsetHours);
    }

    public static final int getDayOfMonth(long date) {
        if (!(date != ((long) 0))) {
            ThrowHelpers.throwIllegalState("ldate is NaN");
            return 0;
        }
        CalendarBuilder cal = getCalendar();
        cal.setTimeMillis(date);
        Calendar kcal = cal.calendar;
        return kcal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Zero-based day of the year: whole days since 1 January 00:00 of date's year, as built by
     * createTimeMillis. For example, 2 January at 12:00 gives 1.
     */
    public static final int getDayOfYear(long date) {
        long createTimeMillis = createTimeMillis(getYear(date), 1, 1, 0, 0);

        return (int) ((date - createTimeMillis) / 86400000L);
    }

    public static final long truncateToHour(long date) {
        if (!(date != ((long) 0))) {
            ThrowHelpers.throwIllegalState("ldate is NaN");
            return (long) 0;
        }
        // Returns date / 3,600,000, a count of whole hours since the epoch rather than a
        // millisecond time; for example, 7,500,000 gives 2. Throws for 0.
        return (long) Math.floor((double) (date / (long) 3600000));
    }

    /**
     * Rounds toward zero to a multiple of 86,400,000, so 90,000,000 becomes 86,400,000. A non-zero
     * date within one day of the epoch lands on 0 and is logged as severe.
     */
    public static final long truncateToDay(long date) {
        if (date == ((long) 0)) {
            return date;
        } else {
            long rc = date / 86400000L * 86400000L;
            if (rc == ((long) 0)) {
                MpLoggerKt.severe("l is 0");
            }

            return rc;
        }
    }

    /**
     * Whole days since the epoch by integer division, so negative dates round toward zero; 0 stays
     * 0.
     */
    public static final long getDayNumber(long date) {
        return date == ((long) 0) ? (long) 0 : (long) Math.floor((double) (date / 86400000L));
    }

    /**
     * Positive when from is the later day; for example, from 172,800,000 and to 86,400,000 gives
     * 1.
     */
    public static final long daysBetween(long from, long to) {
        return getDayNumber(from) - getDayNumber(to);
    }

    /**
     * Takes the offset from the context's secondary calendar. When there is no context or no
     * value, it uses a new English-locale calendar in the default time zone, so the result follows
     * that calendar's zone.
     */
    public static long getTimezoneOffsetMillis() {
        int zero = 0; // NumberFormats.ZERO (a constant)
        ThreadBoundObject context = EngineLocator.current();
        CalendarBuilder cbt = null;
        if (context != null) {
            cbt = (CalendarBuilder) context.secondaryValue.getValue();
        }
        if (cbt == null) {
            cbt = new CalendarBuilder(new GregorianCalendar(Locale.ENGLISH));
        }
        Calendar dt = cbt.calendar;

        // Zone offset plus daylight saving offset
        return (long) (dt.get(15) + dt.get(16));
    }

    public static long now() {
        return getCurrentTime();
    }

    public static String format(long time) {
        return formatDateTime(time);
    }

    /**
     * For example, with cachedNowMillis 0 and timezoneOffsetMinutes 120, the system time gains
     * 7,200,000 ms.
     */
    public static final long getCurrentTime() {
        long now;
        if (Clock2.cachedNowMillis != 0) {
            now = Clock2.cachedNowMillis;
        } else {
            int zero = 0; // NumberFormats.ZERO (a constant)
            long ms = System.currentTimeMillis();
            now = ms + ((long) timezoneOffsetMinutes * 60000);
        }
        return now;
    }

    /**
     * Calendar.MONTH, 0-based with January as 0, which formatShortMonthDay uses directly as an
     * index.
     */
    public static final int getMonth(long date) {
        if (!(date != ((long) 0))) {
            ThrowHelpers.throwIllegalState("ldate is NaN");
            return 0;
        }
        CalendarBuilder cal = getCalendar();
        cal.setTimeMillis(date);
        Calendar kcal = cal.calendar;
        return kcal.get(2);
    }

    /**
     * Same result as truncateToDay, which also passes 0 through unchanged.
     */
    public static final long getStartOfDay(long time) {
        return time == 0 ? time : truncateToDay(time);
    }

    /**
     * Takes the date text from CalendarFactory.formatDate, then appends "T" and two-digit hour,
     * minute and second from the same calendar state, as in ...T07:05:09. Returns null for 0.
     */
    public static final String formatDateTime(long time) {
        String result;
        if (time == ((long) 0)) {
            result = null;
        } else {
            CalendarBuilder cal = getCalendar();
            cal.setTimeMillis(time);

            NamePredicate date = CalendarFactory.dateTimePattern;
            Calendar k = cal.calendar;
            String time1 = CalendarFactory.formatDate(cal);
            String hour = TimeFormatUtils.padTwoDigits(k.get(Calendar.HOUR_OF_DAY));
            String min = TimeFormatUtils.padTwoDigits(k.get(Calendar.MINUTE));
            String sec = TimeFormatUtils.padTwoDigits(k.get(Calendar.SECOND));
            result = TextJoin.joinThree(StringConcat.concat5(time1, "T", hour, ":", min), ":", sec);
        }
        return result;
    }

    public static final int getMinute(long date) {
        if (!(date != ((long) 0))) {
            ThrowHelpers.throwIllegalState("ldate is NaN");
            return 0;
        }
        CalendarBuilder cal = getCalendar();
        cal.setTimeMillis(date);
        Calendar kcal = cal.calendar;
        return kcal.get(12);
    }

    /**
     * The date and hour, as "2024-03-05T14"; null for 0.
     */
    public static final String formatDateHour(long time) {
        String date = formatDate(time);
        return date == null ? null : date + "T" + TimeFormatUtils.padTwoDigits(getHour(time));
    }

    /**
     * A span of milliseconds for logs, as "1d 2h 3m 4s"; negative spans get a leading "-".
     */
    public static final String formatDuration(long ms) {
        // For example, 90,061,000 ms gives 90,061 s: 1 day, remainder 3,661 gives 1 hour, 90,061 %
        // 3,600 = 61 gives 1 minute, so the output is "1d 1h 1m 1s". Once a larger unit shows,
        // zero smaller units still appear, as in "1h 0m 0s".
        StringBuilder sb = new StringBuilder();
        if (ms < 0) {
            sb.append('-');
            ms = -ms;
        }
        long seconds = ms / 1000L;
        long days = seconds / 86400L;
        long hours = seconds % 86400L / 3600L;
        long minutes = seconds % 3600L / 60L;
        if (days > 0) {
            sb.append(days).append("d ");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("h ");
        }
        if (days > 0 || hours > 0 || minutes > 0) {
            sb.append(minutes).append("m ");
        }
        return sb.append(seconds % 60L).append('s').toString();
    }

    /**
     * "?" replaces the null that formatDateTime gives for 0, so log text always has a value.
     */
    public static final String formatDateTimeOrDefault(long time) {
        String it = formatDateTime(time);
        return it != null ? it : "?";
    }

    /**
     * Date text only, from the shared calendar set to time; null for 0.
     */
    public static final String formatDate(long time) {
        String result;

        if (time == ((long) 0)) {
            result = null;
        } else {
            CalendarBuilder cal = getCalendar();
            cal.setTimeMillis(time);
            result = CalendarFactory.formatDate(cal);
        }

        return result;
    }




    /**
     * Two-digit hour and minute joined by a colon, as in 07:05. Each getter resets the shared
     * calendar to time, so the two reads agree. Null for 0.
     */
    public static final String formatHourMinute(long time) {

        String result;
        if (time == ((long) 0)) {
            result = null;
        } else {
            result = TextJoin.joinThree(TimeFormatUtils.padTwoDigits(getHour(time)), ":", TimeFormatUtils.padTwoDigits(getMinute(time)));
        }
        return result;
    }

    /**
     * Same as formatHourMinute with a colon and two-digit seconds added; null for 0.
     */
    public static final String formatTime(long time) {
        String result;
        if (time == ((long) 0)) {
            result = null;
        } else {
            result = StringConcat.concat5(TimeFormatUtils.padTwoDigits(getHour(time)), ":", TimeFormatUtils.padTwoDigits(getMinute(time)), ":", TimeFormatUtils.padTwoDigits(getSeconds(time)));
        }

        return result;
    }

    /**
     * month is a 0-based index. With the Russian locale it uses the fixed SHORT_MONTHS table
     * through LocaleManager.format. Otherwise it loads the names and joins one with a space before
     * the day. A list still null after loading raises an uninitialized-property error.
     */
    public static String formatShortMonthDay(int month, String dayOfMonth) {
        if (LocaleManager.isRussianLocale()) {
            return LocaleManager.format(MonthNames.SHORT_MONTHS[month], dayOfMonth);
        }
        MonthNames.loadShortMonthNames();
        ArrayList list = MonthNames.shortMonthNames;
        if (list == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ourShortMonthNames");
            throw null;
        } else {
            return list.get(month) + " " + dayOfMonth;
        }
    }

    /**
     * getMonth is already 0-based, which matches the index formatShortMonthDay expects.
     */
    public static String formatShortDate(long time) {
        return formatShortMonthDay(getMonth(time), String.valueOf(getDayOfMonth(time)));
    }

    /**
     * Converts the millisecond offset to fractional hours; for example, 19,800,000 gives 5.5.
     */
    public static float getTimezoneOffsetHours() {
        return (float) getTimezoneOffsetMillis() / 1000.0F / 60.0F / 60.0F;
    }

    /**
     * month is 1-based here and converted for Calendar. clear() plus zero seconds and milliseconds
     * make the result exact to the minute.
     */
    public static final long createTimeMillis(final int year, final int month, final int day, final int hour, final int minute) {
        CalendarBuilder cal = getCalendar();
        cal.clear();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, day);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        long time = cal.calendar.getTimeInMillis();
        return time;
    }

    // Prefers the engine context's calendar, else falls back to a new one
    public static CalendarBuilder getCalendar() {
        int zero = 0; // NumberFormats.ZERO (a constant)
        ThreadBoundObject context = EngineLocator.current();
        if (context != null) {
            // primaryValue holds the calendar used for field work; getTimezoneOffsetMillis reads
            // secondaryValue instead.
            CalendarBuilder value = (CalendarBuilder) context.primaryValue.getValue();
            if (value != null) {
                return value;
            }
        }
        // Without a context, each call builds a fresh GMT calendar, so no state is shared between
        // calls.
        return new CalendarBuilder(new java.util.GregorianCalendar(java.util.TimeZone.getTimeZone("GMT"), java.util.Locale.ENGLISH)); // as NumberFormats.newGmtCalendar()
    }
}
