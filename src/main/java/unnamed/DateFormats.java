package unnamed;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Locale;

/**
 * Date labels for the forecast cells of the notification and the forecast widget.
 */
public abstract class DateFormats {

    /**
     * The short weekday name ("Mon") of a local time (Clock2's calendar, as the cells' times are
     * local), in the given locale.
     */
    public static String formatDayName(long time, Locale locale) {
        String[] names = DateFormatSymbols.getInstance(locale).getShortWeekdays();
        // DateFormatSymbols keeps an empty entry at index 0, so Sunday (1) is at 1.
        return names[Clock2.getDayOfWeek(time)];
    }

    /**
     * A local time (kept, as Clock2 keeps it, on the GMT calendar) in a date pattern such as
     * LocaleManager.getDatePattern gives, in the app's locale.
     */
    public static String format(long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, LocaleManager.getLocale(LocaleManager.locale));
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(time));
    }
}
