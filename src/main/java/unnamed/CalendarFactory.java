/*
 * Holds date and date-time parsing patterns, and two helpers. One formats a calendar as a
 * year-month-day string; the other returns the current calendar, preferring the one bound to the
 * current engine.
 */
package unnamed;

import java.util.Calendar;

public abstract class CalendarFactory {
    public static final NamePredicate dateTimePattern = new NamePredicate("(\\d{4})-(\\d\\d?)-(\\d\\d?)(T(\\d\\d?):(\\d\\d?)(:(\\d\\d?))?)?(Z|(([+-]\\d\\d?)(:(\\d\\d?))?))?", 0);
    public static final NamePredicate datePattern = new NamePredicate("(\\d{4})-(\\d\\d?)-(\\d\\d?)", 0);

    public static final String formatDate(CalendarBuilder calendarBuilder) {
        Calendar calendar = calendarBuilder.calendar;
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, so the
        // +1 turns January's 0 into 1.
        return calendar.get(1) + "-" + TimeFormatUtils.padTwoDigits(calendar.get(2) + 1) + "-" + TimeFormatUtils.padTwoDigits(calendar.get(5));
    }

    public static final CalendarBuilder getCurrentCalendar() {
        // With no current engine, or a null primary value, a fresh GMT Gregorian calendar with
        // English locale is built on every call.
        ThreadBoundObject scheduler = EngineLocator.current();
        if (scheduler != null) {
            CalendarBuilder calendarBuilder = (CalendarBuilder) scheduler.primaryValue.getValue();
            if (calendarBuilder != null) {
                return calendarBuilder;
            }
        }
        return new CalendarBuilder(new java.util.GregorianCalendar(java.util.TimeZone.getTimeZone("GMT"), java.util.Locale.ENGLISH)); // as NumberFormats.newGmtCalendar()
    }
}
