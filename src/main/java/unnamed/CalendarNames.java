package unnamed;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Full month and weekday names in the app's language. The names are read for the current
 * language on load, and read again after the language changes.
 */
public abstract class CalendarNames {
    /**
     * Null until ensureLoaded runs; January first.
     */
    public static ArrayList longMonthNames;
    /**
     * Sunday first, in the order of Calendar's DAY_OF_WEEK.
     */
    public static ArrayList longDayNames;
    private static String loadedLocale;

    public static void ensureLoaded() {
        String locale = LocaleManager.locale;
        if (longMonthNames != null && locale.equals(loadedLocale)) {
            return;
        }
        DateFormatSymbols symbols = DateFormatSymbols.getInstance(LocaleManager.getLocale(locale));
        longMonthNames = new ArrayList(Arrays.asList(symbols.getMonths()).subList(0, 12));
        // DateFormatSymbols keeps an empty entry at index 0, so Sunday is at 1.
        longDayNames = new ArrayList(Arrays.asList(symbols.getWeekdays()).subList(1, 8));
        loadedLocale = locale;
    }
}
