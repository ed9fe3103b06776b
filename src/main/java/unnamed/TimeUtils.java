package unnamed;

/**
 * The time helpers under the name the Kotlin callers use; they are Clock2's, plus the
 * local-time conversions below.
 */
public abstract class TimeUtils extends Clock2 {

    // Clock2's current time and its empty time check, declared here for the Kotlin callers.
    public static long now() {
        return getCurrentTime();
    }

    public static boolean isNaN(long time) {
        return isNullTime(time);
    }

    /**
     * The current time in the zone with the given offset in hours (NaN: the device zone).
     */
    public static long localNow(float offsetHours) {
        return getTimeAtOffset(offsetHours);
    }

    /**
     * The UTC moment of a local time in the zone with the given offset in hours.
     */
    public static long fromTime(long localTime, float offsetHours) {
        return localToUtc(localTime, offsetHours);
    }

    /**
     * Date and time of a timestamp for logs and crash keys; "?" for 0.
     */
    public static String formatTimestamp(long time) {
        return formatDateTimeOrDefault(time);
    }
}
