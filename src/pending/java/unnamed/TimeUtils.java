package unnamed;

/**
 * The time helpers under the name the Kotlin callers use; they are Clock2's, plus the
 * local-time conversions below.
 */
public abstract class TimeUtils extends Clock2 {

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
