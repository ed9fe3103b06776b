package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The Easter dates that LocationInfo.isDateInSeason (season 4) reads per year from 2018 on: each
 * entry pairs the Western (Gregorian computus) Easter date (primary) with the Orthodox one
 * (secondary, Julian computus moved to the Gregorian calendar), both as one-based MonthDayDate.
 * Computed here for 2018 to 2099 instead of being listed.
 */
public final class EasterDates {
    public static final int FIRST_YEAR = 2018;
    public static final int LAST_YEAR = 2099;
    public static final HomeProviders[] seasonRanges = build();

    private EasterDates() {
    }

    private static HomeProviders[] build() {
        HomeProviders[] ranges = new HomeProviders[LAST_YEAR - FIRST_YEAR + 1];
        for (int year = FIRST_YEAR; year <= LAST_YEAR; year++) {
            ranges[year - FIRST_YEAR] = new HomeProviders(0, western(year), orthodox(year));
        }
        return ranges;
    }

    /** Western Easter: the anonymous Gregorian algorithm (Meeus/Jones/Butcher). */
    public static MonthDayDate western(int year) {
        int a = year % 19;
        int b = year / 100;
        int c = year % 100;
        int d = b / 4;
        int e = b % 4;
        int f = (b + 8) / 25;
        int g = (b - f + 1) / 3;
        int h = (19 * a + b - d - g + 15) % 30;
        int i = c / 4;
        int k = c % 4;
        int l = (32 + 2 * e + 2 * i - h - k) % 7;
        int m = (a + 11 * h + 22 * l) / 451;
        int month = (h + l - 7 * m + 114) / 31;
        int day = (h + l - 7 * m + 114) % 31 + 1;
        return new MonthDayDate(month, day);
    }

    /** Orthodox Easter: Meeus' Julian algorithm, plus the 13 days between the calendars (1900-2099). */
    public static MonthDayDate orthodox(int year) {
        int a = year % 4;
        int b = year % 7;
        int c = year % 19;
        int d = (19 * c + 15) % 30;
        int e = (2 * a + 4 * b - d + 34) % 7;
        int month = (d + e + 114) / 31;
        int day = (d + e + 114) % 31 + 1;
        GregorianCalendar calendar = new GregorianCalendar(year, month - 1, day);
        calendar.add(Calendar.DAY_OF_MONTH, 13);
        return new MonthDayDate(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }
}
