/*
 * Captures wall-clock time, converted from milliseconds to nanoseconds, together with elapsed
 * realtime nanos at class load, so an elapsed stamp maps to wall time as wallClockStartNanos +
 * (stamp - elapsedStartNanos).
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public abstract class TimeReference {
    public static final long wallClockStartNanos;
    public static final long elapsedStartNanos;

    static {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long currentTimeMillis = System.currentTimeMillis();
        wallClockStartNanos = timeUnit.toNanos(currentTimeMillis);
        elapsedStartNanos = SystemClock.elapsedRealtimeNanos();
    }
}
