/*
 * Composite key of a size provider, a fit mode and an alarm type. The source is compared with
 * areEqual, and mode and style by reference, so two keys are equal only when all three match. Null
 * fields are allowed and count as 0 in the hash.
 */
package unnamed;

public final class CacheKey
 {

    public final SizeProvider source;
    public final FitMode mode;
    public final AlarmType style;

    public CacheKey(SizeProvider sourceType, FitMode fitMode, AlarmType alarmType) {
        this.source = sourceType;
        this.mode = fitMode;
        this.style = alarmType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        return RuntimeHelpers.areEqual(this.source, cacheKey.source) && this.mode == cacheKey.mode && this.style == cacheKey.style;
    }

    @Override
    public final int hashCode() {
        SizeProvider sourceType = this.source;
        int iHashCode = (sourceType != null ? sourceType.hashCode() : 0) * 31;
        FitMode fitMode = this.mode;
        // With field hashes h1, h2 and h3 (0 for null), the result is ((h1*31 + h2) * 887503681 +
        // h3) * 887503681, wrapping on int overflow. Because every field is used, equal keys hash
        // alike.
        int iHashCode2 = (iHashCode + (fitMode != null ? fitMode.hashCode() : 0)) * 887503681;
        AlarmType alarmType = this.style;
        return (iHashCode2 + (alarmType != null ? alarmType.hashCode() : 0)) * 887503681;
    }
}
