package unnamed;

/**
 * Helpers for TimeRange used as a delay range in milliseconds (ActorWanderAction's timers).
 */
public final class TimeRangeUtil {
    private TimeRangeUtil() {
    }

    /** A random delay from startTime to endTime, both included (DelayRange.random's rule). */
    public static long randomIn(TimeRange range) {
        return RandomGenerator.DEFAULT.nextLong(range.startTime, range.endTime + 1L);
    }
}
