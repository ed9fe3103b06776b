/*
 * Holds one cached session, keyed by the constructor string, and checks its expiry against the
 * current time. Both getSessionId and toString need sessionId to be set first.
 */
package unnamed;

public final class CachedSession {
    public String accessToken;
    public String channel;
    public long createdGmt;
    public MultiTaskDispatcher details;
    public long expirationGmt;
    public String message;
    public String region;
    public String sessionId;
    public static final SortComparator sharedPool = new SortComparator(11);
    public long fallbackExpirationGmt;
    public String url;
    /**
     * A status stays "unknown" until something assigns it.
     */
    public String status = "unknown";
    public final String key;

    public CachedSession(String str) {
        this.key = str;
    }

    /**
     * Reading the id before it is set calls throwUninitialized instead of returning null.
     */
    public final String getSessionId() {
        String str = this.sessionId;
        if (str != null) {
            return str;
        }
        AppUtilsKt.throwUninitialized("id");
        throw null;
    }

    /**
     * expirationGmt is used when it holds a real time, otherwise fallbackExpirationGmt. The
     * session is expired only once the current time is strictly past the chosen value.
     */
    public final boolean isExpired() {
        long j = this.expirationGmt;
        if (Clock2.isNullTime(j)) {
            j = this.fallbackExpirationGmt;
        }
        if (!Clock2.isNullTime(j)) {
            return Clock2.getCurrentTime() > j;
        }
        // When neither time is set, throwIllegalState is called.
        ThrowHelpers.throwIllegalState("expirationGmt is NaN");
        return false;
    }

    /**
     * Builds "status, id=ID", adding a newline and the message only when a message is present.
     */
    public final String toString() {
        String join = StringConcat.concat(this.status, ", id=", getSessionId());
        String str = this.message;
        if (str != null) {
            return StringConcat.concat(join, "\n", str);
        }
        return join;
    }
}
