/*
 * Immutable instant held as seconds plus nanoseconds. Seconds are range-checked on construction.
 * Instances order by seconds, then nanos. toString prints an ISO-8601 UTC string using
 * integer-only civil-date arithmetic.
 */
package unnamed;

import java.io.Serializable;

public final class TimePoint implements Comparable, Serializable {
    public static final TimePoint MAX;
    public static final TimePoint MIN;

    public final long epochSecond;
    /**
     * Only epochSecond is range-checked; nanos is stored as given.
     */
    public final int nanos;

    public TimePoint(final long epochSecond, final int nanos) {
        this.epochSecond = epochSecond;
        this.nanos = nanos;

        // The upper bound is exclusive, which is why MAX uses that bound minus one.
        if (-31557014167219200L > epochSecond || epochSecond >= 31556889864403200L) {
            ThrowHelpers.throwIllegalArgument("Instant exceeds minimum or maximum instant");
            throw null;
        }
    }

    @Override
    public final int compareTo(final Object o) {
        final TimePoint timePoint = (TimePoint) o;

        timePoint.getClass();
        // Seconds decide the order; nanos only break ties.
        int i = Intrinsics.compareLongs(this.epochSecond, timePoint.epochSecond);
        if (i != 0) {
            return i;
        }

        return Intrinsics.compareInts(this.nanos, timePoint.nanos);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this != obj) {
            if ((obj instanceof TimePoint) && epochSecond == ((TimePoint) obj).epochSecond && nanos == ((TimePoint) obj).nanos) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long seconds = this.epochSecond;
        // Both fields feed the hash, matching equals, with the seconds folded from 64 to 32 bits.
        return this.nanos * 51 + (int) (seconds ^ seconds >>> 32);
    }

    // ISO-8601 in UTC; the civil date is derived from the epoch day using a calendar starting in March
    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        long seconds = this.epochSecond;
        long epochDay = seconds / 86400L;
        // Turns truncating division into floor division. For seconds = -1, day 0 becomes day -1
        // and secondOfDay becomes 86399, giving 1969-12-31T23:59:59Z.
        if ((seconds ^ 0x15180L) < 0L && epochDay * 86400L != seconds) {
            epochDay += -1L;
        }
        long secondRemainder = seconds % 86400L;
        // Adds 86400 exactly when the remainder is nonzero and negative, which turns it into a
        // floor modulo in the range 0 to 86399.
        int secondOfDay = (int) (secondRemainder + (0x15180L & ((secondRemainder ^ 0x15180L) & (-secondRemainder | secondRemainder)) >> 63));
        // Counts days from a March-based day 0, so each leap day falls at the end of its year.
        // epochDay 0 gives 719468.
        long zeroDay = 719468L + epochDay;
        long adjustYears;
        // Negative day counts are first shifted up by whole 400-year cycles of 146097 days, and
        // adjustYears adds those years back later.
        if (zeroDay < 0L) {
            long cycles = (epochDay + 719469L) / 146097L - 1L;
            adjustYears = cycles * 400L;
            zeroDay += -cycles * 146097L;
        } else {
            adjustYears = 0L;
        }
        // Example for epochDay 0: yearEstimate is 1969, dayOfYear is 306 and marchMonth is 10.
        // That gives month 1, day 1 and year 1969 + 1 = 1970.
        long yearEstimate = (400L * zeroDay + 591L) / 146097L;
        long daysBeforeYear = yearEstimate / 4L + 365L * yearEstimate - yearEstimate / 100L;
        long dayOfYear = zeroDay - (yearEstimate / 400L + daysBeforeYear);
        // The estimate can overshoot by one year. A negative day-of-year means it did, so the
        // previous year is used.
        if (dayOfYear < 0L) {
            yearEstimate += -1L;
            long daysBeforePreviousYear = yearEstimate / 4L + 365L * yearEstimate - yearEstimate / 100L;
            dayOfYear = zeroDay - (yearEstimate / 400L + daysBeforePreviousYear);
        }
        long marchYear = yearEstimate + adjustYears;
        int marchDayOfYear = (int) dayOfYear;
        int marchMonth = (marchDayOfYear * 5 + 2) / 153;
        int month = (marchMonth + 2) % 12 + 1;
        int dayOfMonth = marchDayOfYear - (marchMonth * 306 + 5) / 10 + 1;
        int year = (int) (marchYear + marchMonth / 10);
        int hour = secondOfDay / 3600;
        int secondOfHour = secondOfDay - hour * 3600;
        int minute = secondOfHour / 60;
        int second = secondOfHour - minute * 60;
        int absYear = Math.abs(year);
        int trailingZeros = 0;
        // Years below 1000 in magnitude are zero-padded to four digits. For 5, "10005" loses its
        // leading 1 to give "0005"; for -5, "-10005" loses index 1 to give "-0005".
        if (absYear < 1000) {
            StringBuilder d2 = new StringBuilder();

            if (year >= 0) {
                d2.append(year + 10000);
                d2.deleteCharAt(0);
            } else {
                d2.append(year - 10000);
                d2.deleteCharAt(1);
            }
            sb2.append(d2);
        } else {
            // Years of 10000 or more get a leading plus sign.
            if (year >= 10000) {
                sb2.append('+');
            }
            sb2.append(year);
        }
        sb2.append('-');
        TimeFormatting.appendPadded(sb2, sb2, month);
        sb2.append('-');
        TimeFormatting.appendPadded(sb2, sb2, dayOfMonth);
        sb2.append('T');
        TimeFormatting.appendPadded(sb2, sb2, hour);
        sb2.append(':');
        TimeFormatting.appendPadded(sb2, sb2, minute);
        sb2.append(':');
        TimeFormatting.appendPadded(sb2, sb2, second);

        int i = this.nanos;
        // Zero nanos print no fraction. Otherwise digits are trimmed in groups of three: 500000000
        // has 8 trailing zeros, 6 are dropped, and 500 + 1000 = 1500 prints as ".500".
        if (i != 0) {
            sb2.append('.');
            int[] p;
            while (true) {
                p = TimeFormatting.powersOfTen;
                int next = trailingZeros + 1;
                if (i % p[next] != 0) {
                    break;
                }
                trailingZeros = next;
            }

            int dropped = trailingZeros - trailingZeros % 3;
            String valueOf = String.valueOf(i / p[dropped] + p[9 - dropped]);
            valueOf.getClass();
            String valueOf2 = valueOf.substring(1);

            sb2.append(valueOf2);
        }
        
        sb2.append('Z');
        
        return sb2.toString();
    }

    static {
        // MIN and MAX sit on the constructor's bounds, with MAX on its last nanosecond.
        TimePoint timePoint = new TimePoint(-31557014167219200L, 0);
        MIN = timePoint;

        TimePoint timePoint1 = new TimePoint(31556889864403199L, 999999999);
        MAX = timePoint1;
    }
}
