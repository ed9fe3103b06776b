/*
 * Point in time with a display label computed once; equality and hash use only the millisecond
 * value, so the zone and the isNow flag have no effect on them.
 */
package unnamed;

public final class TimeValue {
    public final long timeMillis;
    public final PrecipRadarLayer timeZone;
    public final String label;
    public boolean isNow;

    /**
     * The zone is checked for null and the label is formatted once; a null result from formatting
     * raises an illegal-state error.
     */
    public TimeValue(long j, PrecipRadarLayer timeZone, boolean z) {
        timeZone.getClass();
        this.timeMillis = j;
        this.timeZone = timeZone;
        this.isNow = z;
        String timeText = Clock2.formatDateTime(j);
        if (timeText != null) {
            this.label = timeText;
        } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
            throw null;
        }
    }

    public final boolean equals(Object obj) {
        if (obj instanceof TimeValue) {
            return this.timeMillis == ((TimeValue) obj).timeMillis;
        }
        // Any other object, or null, is not equal.
        return false;
    }

    public final int hashCode() {
        // Casting to int keeps equal times hashing equally; times that differ by a multiple of
        // 2^32 ms share a hash.
        return (int) this.timeMillis;
    }

    public final String toString() {
        return this.label + ", isNow=" + this.isNow;
    }
}
