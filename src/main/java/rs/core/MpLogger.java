package rs.core;

import unnamed.AnalyticsAsserts;
import kotlin.text.CharsKt;

public final class MpLogger implements unnamed.DebugLogger {
    /**
     * Single shared instance; the constructor is private.
     */
    public static final MpLogger INSTANCE = new MpLogger();
    /**
     * Static flags shared by every caller.
     */
    public static boolean logToString = false;
    public static String log = "";

    private MpLogger() {
    }

    public final String buildLimitedLog() {
        return buildLimitedLog(10000);
    }

    /**
     * Builds limited size log.
     * When the log is longer than the limit, only its last {@code limit} chars are kept,
     * prefixed with "[cut]", so the result is 5 chars longer than the limit.
     */
    public final String buildLimitedLog(int limit) {
        String str = log;
        // Strings no longer than the limit come back unchanged, including the empty default log.
        if (str.length() > limit) {
            int sz = limit;
            // Start of the kept tail; with a 12000-char log and limit 10000 this is 2000, so chars
            // 2000..11999 are kept.
            int i = Math.max(0, str.length() - limit);
            str = "[cut]" + str.substring(i, sz + i);
        }
        return str;
    }

    public final String formatHashCode(Object o) {
        int hashCode = o.hashCode();
        // Checks the radix before Integer.toString, which would otherwise fall back to base 10 for
        // a radix out of range.
        CharsKt.checkRadix(16);
        return Integer.toString(hashCode, 16);
    }

    public final boolean getRd() {
        return AnalyticsAsserts.analyticsEnabled;
    }

    public final void print(String message) {
        MpLoggerKt.p(message);
    }

    public final void psevere(String message) {
        MpLoggerKt.severe(message);
    }
}
