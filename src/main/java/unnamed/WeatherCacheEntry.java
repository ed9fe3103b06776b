/*
 * Base for cached weather results. Subclasses supply copies through newInstance and write
 * themselves to JSON or maps, and may override the empty readers. Freshness comes from the
 * updatedAt time string: isExpired(long) says whether now is still within updatedAt plus a TTL,
 * while isOutdated applies a fixed maximum age per request type. Many accessors just forward to
 * these fields or checks under other names.
 */
package unnamed;

import java.util.LinkedHashMap;

import rs.core.RsError;

/**
 * Cached weather response for one location and request type, with time strings parsed through
 * Clock2.
 */
public abstract class WeatherCacheEntry {
    /**
     * isExpired(long) uses this as its default when passed -1.
     */
    public long cacheTime;
    public RsError error;
    public boolean loaded;
    public String locationId;
    public final String locale;
    public String requestId;
    public boolean stale;
    public String sourceName;
    public String updateId;
    public String updatedAt;
    public String expiresAt;

    public WeatherCacheEntry(String locationId, String requestId, String locale) {
        this.locationId = locationId;
        this.requestId = requestId;
        this.locale = locale;
    }

    public abstract WeatherCacheEntry newInstance();

    public void readJson(kotlinx.serialization.json.JsonObject json) {
    }

    public void readMap(LinkedHashMap map) {
    }

    public abstract void writeJson(kotlinx.serialization.json.JsonObject json);

    public abstract void writeMap(LinkedHashMap map);

    public final boolean isExpired(long cacheTimeMillis) {
        // Passing -1 means the stored cacheTime is used.
        if (cacheTimeMillis == -1L) {
            cacheTimeMillis = this.cacheTime;
        }
        long expiresAt = 0L;
        if (this.updatedAt != null) {
            // With updatedAt at T and a cacheTime of 600, the limit is T plus 665 s, and the entry
            // counts as current until then. With no updatedAt the limit stays 0, and isNullTime
            // decides the result.
            expiresAt = Clock2.parseDateTime(this.updatedAt) + (getTtlSeconds(cacheTimeMillis) * 1000L);
        }
        return !Clock2.isNullTime(expiresAt) && Clock2.getCurrentTime() <= expiresAt;
    }

    public final boolean isFresh(long cacheTimeMillis) {
        return isExpired(cacheTimeMillis);
    }

    public final boolean isValid(long cacheTimeMillis) {
        return isExpired(cacheTimeMillis);
    }

    public final boolean isUpdated(long cacheTimeMillis) {
        return isExpired(cacheTimeMillis);
    }

    // Too old to be shown (see isOutdated).
    public final boolean isExpired() {
        return isOutdated();
    }

    // Holds weather (the stored record had its "weather" part); loaded marks it unsaved.
    public final boolean isLoaded() {
        return this.stale;
    }

    // The time of the last download attempt, failed or not ("downloadTime" in the stored JSON).
    public final String getDownloadTime() {
        return this.expiresAt;
    }

    public final long getDownloadTimeMillis() {
        return getExpiresAt();
    }

    public final long downloadGmt() {
        return getExpiresAt();
    }

    // The server's max-age in seconds, -1 when it named none.
    public final long getExpiration() {
        return this.cacheTime;
    }

    public static long expirationSeconds(long cacheTimeMillis) {
        return getTtlSeconds(cacheTimeMillis);
    }

    public static long getTtlSeconds(long cacheTimeMillis) {
        // -1 gives a default of 1800 s; any other value gets 65 s added, so 300 gives 365.
        return (cacheTimeMillis == -1 || cacheTimeMillis == -1) ? 1800L : cacheTimeMillis + 65;
    }

    @Override
    public final Object clone() {
        // Only the base fields below are copied onto the new instance, and both time strings pass
        // through normalizeTime.
        WeatherCacheEntry result = newInstance();
        result.expiresAt = normalizeTime(this.expiresAt);
        result.updatedAt = normalizeTime(this.updatedAt);
        result.cacheTime = this.cacheTime;
        result.error = this.error;
        result.updateId = this.updateId;
        result.stale = this.stale;
        return result;
    }

    public static String normalizeTime(String value) {
        long currentTime = Clock2.getCurrentTime();
        long parsed = 0;
        if (value != null && !value.equals("")) {
            parsed = Clock2.parseDateTime(value);
        }
        // A time more than one second ahead of now is replaced by now, formatted; a time 5 s in
        // the future becomes the current time. Null, empty and earlier times, and any that parse
        // to 0, are returned unchanged.
        return (parsed == 0 || parsed <= currentTime + 1000) ? value : Clock2.formatDateTime(currentTime);
    }

    public final long getExpiresAt() {
        long j = 0;
        // A null or empty string gives 0.
        if (this.expiresAt != null && !Checks.equalsNullSafe(this.expiresAt, "")) {
            j = Clock2.parseDateTime(this.expiresAt);
        }
        return j;
    }

    public final boolean isOutdated() {
        long currentTime = Clock2.getCurrentTime();
        long parsed = 0L;
        if (this.updatedAt != null && !this.updatedAt.equals("")) {
            parsed = Clock2.parseDateTime(this.updatedAt);
        }
        // Without a parsable update time, the entry is never outdated.
        if (parsed == 0L) {
            return false;
        }
        long maxAge;
        // The maximum age is 1 hour for current and 8 hours for forecast and nowcasting, so a
        // forecast updated 9 hours ago is outdated. A null requestId throws NullPointerException
        // at the switch.
        switch (this.requestId) {
            case "current":
                maxAge = 3600000L;
                break;
            case "forecast":
            case "nowcasting":
                maxAge = 28800000L;
                break;
            default:
                // Any other id goes to Checks.fail, and the entry counts as not outdated if that
                // call returns.
                Checks.fail("Unexpected requestId=".concat(this.requestId));
                return false;
        }
        return currentTime - parsed > maxAge;
    }
}
