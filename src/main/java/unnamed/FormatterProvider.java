/*
 * Supplies the shared time format. It returns the override when one is set, and otherwise a format
 * chosen once, at class load, from the system's 24-hour setting.
 */
package unnamed;

import android.text.format.DateFormat;

public abstract class FormatterProvider {
    public static HourMinuteFormat overrideFormat;
    public static final ActionDispatcher formatLock = new ActionDispatcher(false);
    public static final HourMinuteFormat timeFormat;

    static {
        // This is decided only when the class loads, so a later change to the system setting does
        // not change timeFormat.
        String timePattern = DateFormat.is24HourFormat(AppContextHolder.getContext()) ? "H:mm:ss" : "h:mm:ss";
        HourMinuteFormat created = ResultUtils.createFormat(timePattern);
        // If createFormat returns null, class initialisation fails with "Required value was null."
        if (created == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            throw null;
        }
        timeFormat = created;
    }

    public static final HourMinuteFormat getTimeFormat() {
        HourMinuteFormat hourMinuteFormat = overrideFormat;
        if (hourMinuteFormat != null) {
            return hourMinuteFormat;
        }
        return timeFormat;
    }
}
