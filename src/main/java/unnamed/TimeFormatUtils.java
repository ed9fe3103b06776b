/*
 * Time helpers: an elapsed-seconds text for ago labels, a GMT offset label from fractional hours,
 * an hour-range test for ranges that may cross midnight, and two-digit padding.
 */
package unnamed;

public abstract class TimeFormatUtils {
    // The time formatter object, read by callers before they use the helpers below.
    public static final TimeFormat defaultFormat = new TimeFormat();
    /**
     * Matches an optional minus, then hours and minutes of one or two digits each, with optional
     * seconds; e.g. -5:30 or 12:05:09.
     */
    public static final NamePredicate TIME_PATTERN = new NamePredicate("(-)?\\s*(\\d\\d?):(\\d\\d?)(:(\\d\\d?))?", 0);

    public static String formatTimeAgo(float f) {
        boolean negative;
        // f is in seconds; NaN fails the check and throws.
        if (Float.isNaN(f)) {
            ThrowHelpers.throwIllegalState("Check failed.");
            return null;
        } else if (f < 0.0f) {
            f = -f;
            negative = true;
        } else {
            negative = false;
        }
        // Whole minutes, hours and days are floored in turn; e.g. 3725 gives 62 minutes, 1 hour
        // and 0 days, so the text is 1, the short hour word, then 02 and the short minute word
        // inside the ago format, while 90000 gives 1 day.
        int minutes = (int) Math.floor(f / 60.0);
        int hours = (int) Math.floor(minutes / 60.0);
        int days = (int) Math.floor(hours / 24.0);
        // Day counts drop the sign and the hours and minutes.
        if (days > 0) {
            if (days == 1) {
                return "1 ".concat(LocaleManager.translate("day ago"));
            }
            return days + " " + LocaleManager.translate("days ago");
        }
        // A negative input is shown with a "+" sign
        String sign = negative ? "+" : "";
        String prefix = f != 0.0f ? sign : "";
        if (hours != 0) {
            prefix = new StringBuilder(prefix).append(hours).append(" ").append(LocaleManager.translate("id_short_hour")).append(" ").toString();
        }
        int minute = minutes % 60;
        String minuteText = String.valueOf(minute);
        // Minutes are padded only after an hour count; e.g. 90 seconds gives just 1.
        if (hours != 0) {
            minuteText = padTwoDigits(minute);
        }
        return LocaleManager.format("{0} ago", StringConcat.concat4(prefix, minuteText, " ", LocaleManager.translate("id_short_minute")));
    }

    /**
     * 5.5 gives "GMT+0530" and -3.5 "GMT-0330". Input is taken modulo 24, and the remainder
     * keeps the sign of the input.
     */
    public static final String formatGmtOffset(float f) {
        char sign = '-';
        float hours = f % 24.0f;
        int wholeHours = (int) hours;
        StringBuilder sb = new StringBuilder();
        sb.append("GMT");
        if (hours >= 0.0f) {
            sign = '+';
        }
        sb.append(sign);
        // wholeHours / 10 is 0 for -9 to 9, which get a leading 0 before the absolute value; e.g.
        // -0.5 gives GMT-0030 and 12 gives GMT+1200.
        if (wholeHours / 10 == 0) {
            sb.append('0');
        }
        sb.append(Math.abs(wholeHours));
        int minutes = (int) Math.floor(Math.abs(hours - wholeHours) * 60.0);
        if (minutes / 10 == 0) {
            sb.append('0');
        }
        sb.append(minutes);
        return sb.toString();
    }

    public static final boolean isInHourRange(float f, float f2, float f3) {
        // The range may wrap past midnight
        if (f3 < f2) {
            // Both ends are exclusive; e.g. 22 to 2: the end becomes 26, 1 becomes 25 and is
            // inside, 12 becomes 36 and is outside, and 22 itself is outside.
            f3 += 24.0f;
            if (f < f2) {
                f += 24.0f;
            }
        }
        return f > f2 && f < f3;
    }

    public static final String padTwoDigits(int i) {
        String value = String.valueOf(i);
        // Only one-character strings are padded, so 5 gives 05 but -5 stays -5.
        return value.length() == 1 ? "0".concat(value) : value;
    }

    // Minutes of a time-zone offset, padded like padTwoDigits: 5 gives "05".
    public static final String formatMinutes(int i) {
        return padTwoDigits(i);
    }
}
