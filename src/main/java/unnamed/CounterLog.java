package unnamed;

import rs.core.MpLoggerKt;

/**
 * Log lines that end with a count (LogFormat's form without a tag).
 */
public final class CounterLog {
    private CounterLog() {
    }

    public static void logCount(int count, String text) {
        MpLoggerKt.p(text + count);
    }

    /**
     * "text" + value under the tag (LogHelpers under the name its Java callers use).
     */
    public static void logJoined(String text, Object value, String tag) {
        MpLoggerKt.p(tag, text + value);
    }

    public static void logValue(String text, Object value, String tag) {
        MpLoggerKt.p(tag, text + value);
    }

    /**
     * An error that is reported, not thrown: logged as severe.
     */
    public static void reportError(String message) {
        MpLoggerKt.severe(message);
    }
}
