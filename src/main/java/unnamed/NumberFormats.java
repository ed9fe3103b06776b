/*
 * Static helpers that build a GMT calendar in English, turn a number into compact text based on
 * its magnitude unit, and format numbers with the US locale so the decimal separator is a dot.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public abstract class NumberFormats {
    public static final int ZERO = 0;

    static {
    }

    public static final CalendarBuilder newGmtCalendar() {
        return new CalendarBuilder(new GregorianCalendar(TimeZone.getTimeZone("GMT"), Locale.ENGLISH));
    }

    public static final String formatCompact(long value) {
        // The result depends on the enum's declaration order, because the first unit whose minimum
        // fits wins; if none fits, SMALL stays selected.
        CompactNumberUnit[] units = CompactNumberUnit.values();
        CompactNumberUnit unit = CompactNumberUnit.SMALL;
        // Take the first unit whose minimum fits the value.
        for (int i = 0; i < units.length; ++i) {
            if (units[i].minValue <= value) {
                unit = units[i];
                break;
            }
        }
        if (unit == CompactNumberUnit.SMALL) {
            return String.format("%d", value);
        }
        if (unit == CompactNumberUnit.MLRDS) {
            return String.format("\u221e");
        }
        // Divides by the unit's minimum, so a unit of 1000 turns 2500 into 2.5 before formatting;
        // if the format or its text is missing, the raw digits are returned.
        double scaled = (double) value / unit.minValue;
        NumberFormat format = unit.format;
        if (format != null) {
            String formatted = format.format(scaled);
            if (formatted != null) {
                return formatted;
            }
        }
        return String.valueOf(value);
    }

    public static final String formatWithLocale(String format, double value) {
        return String.format(Locale.US, format, value);
    }
}
