/*
 * Turns an epoch second plus a nanosecond adjustment of any size into a normalized TimePoint,
 * carrying whole seconds out of the adjustment. An epochSecond outside TimePoint.MIN and MAX
 * throws ArgumentException. A sum pushed past the limits by the adjustment saturates to MIN or MAX
 * instead. For example, 10 seconds with 2500000000 nanos gives 12 seconds and 500000000 nanos.
 */
package unnamed;

public final class EpochSecondNanos implements InstantProvider {
    public final long epochSecond;
    public final int nanoAdjustment;

    public EpochSecondNanos(long epochSecond, int nanoAdjustment) {
        this.epochSecond = epochSecond;
        this.nanoAdjustment = nanoAdjustment;
    }

    @Override
    public final TimePoint toInstant() {
        TimePoint min = TimePoint.MIN;
        long secs = epochSecond;
        if (secs >= min.epochSecond) {
            TimePoint max = TimePoint.MAX;
            if (secs <= max.epochSecond) {
                long nos = nanoAdjustment;
                // With nanoAdjustment -1 the quotient 0 is lowered to -1, so one second is taken
                // off and the remainder below is lifted to 999999999.
                long durationSeconds = nos / 1000000000L;
                // round the quotient towards negative infinity
                if ((nos ^ 1000000000L) < 0L && durationSeconds * 1000000000L != nos) {
                    durationSeconds += -1L;
                }
                long seconds = secs + durationSeconds;
                if ((secs ^ seconds) < 0L && (durationSeconds ^ secs) >= 0L) {
                    // the sum overflowed
                    if (secs > 0L) {
                        return max;
                    }
                } else if (seconds >= -31557014167219200L) {
                    if (seconds > 31556889864403199L) {
                        return max;
                    }
                    long nanos = nos % 1000000000L;
                    // move a negative remainder into [0, 1000000000)
                    return new TimePoint(seconds,
                            (int) (nanos + (((nanos ^ 1000000000L) & (-nanos | nanos)) >> 63 & 1000000000L)));
                }
                // Reached when the sum overflowed with a non-positive epochSecond, or fell under
                // the lower bound.
                return min;
            }
        }
        throw new ArgumentException("The parsed date is outside the range representable by Instant (Unix epoch second "
                + secs + ")");
    }
}
