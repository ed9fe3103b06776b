package unnamed;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Short month and weekday names in the app's language. The names are read for the current
 * language on load, and read again after the language changes.
 */
public abstract class MonthNames {
    /**
     * Day-and-month patterns for Russian, where the month name takes the genitive case; {0} is
     * the day of the month.
     */
    public static final String[] SHORT_MONTHS = {
            "{0} Jan", "{0} Feb", "{0} Mar", "{0} Apr", "{0} May", "{0} Jun",
            "{0} Jul", "{0} Aug", "{0} Sep", "{0} Oct", "{0} Nov", "{0} Dec"
    };

    /**
     * Null until loadShortMonthNames runs; January first.
     */
    public static ArrayList shortMonthNames;
    public static ArrayList shortWeekdayNames;
    private static String loadedLocale;

    public static void loadShortMonthNames() {
        String locale = LocaleManager.locale;
        if (shortMonthNames != null && locale.equals(loadedLocale)) {
            return;
        }
        DateFormatSymbols symbols = DateFormatSymbols.getInstance(LocaleManager.getLocale(locale));
        shortMonthNames = new ArrayList(Arrays.asList(symbols.getShortMonths()).subList(0, 12));
        // DateFormatSymbols keeps an empty entry at index 0, so Sunday is at 1.
        shortWeekdayNames = new ArrayList(Arrays.asList(symbols.getShortWeekdays()).subList(1, 8));
        loadedLocale = locale;
    }

    /**
     * Sunday first, in the order of Calendar's DAY_OF_WEEK.
     */
    public static ArrayList getShortWeekdayNames() {
        loadShortMonthNames();
        return shortWeekdayNames;
    }

    /**
     * The date label of a forecast day tile (DayTile): the short weekday name and the day of the
     * month, "Mon 5"; Japanese puts the day first, with the day sign after it. DayTile builds the
     * same label inline for today's tile.
     */
    public static String formatTime(long time, String languageCode) {
        String dayName = (String) getShortWeekdayNames().get(Clock2.getDayOfWeek(time) - 1);
        String dayNumber = String.valueOf(Clock2.getDayOfMonth(time));
        if ("ja".equals(languageCode)) {
            return StringConcat.concat(dayNumber, "\u65e5 ", dayName);
        }
        return StringConcat.concat(dayName, " ", dayNumber);
    }
}
