package unnamed;

import rs.core.MpLoggerKt;

/**
 * Log lines built from a text and a value under a tag: each writes "text" + value to the app log
 * with the tag; warnings go to the log as severe.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void warn(String message) {
        MpLoggerKt.severe(message);
    }

    public static void logMessage(String message) {
        MpLoggerKt.p(message);
    }

    public static void logValue(String prefix, String tag, Object value) {
        MpLoggerKt.p(tag, prefix + value);
    }

    public static void logFlag(String prefix, String tag, boolean value) {
        MpLoggerKt.p(tag, prefix + value);
    }

    public static void logConcat(String prefix, String value, String tag) {
        MpLoggerKt.p(tag, prefix + value);
    }

    public static void log(String prefix, String value, String tag) {
        MpLoggerKt.p(tag, prefix + value);
    }
}
