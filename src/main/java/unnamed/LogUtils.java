package unnamed;

import rs.core.MpLoggerKt;

/**
 * Log lines that end with a flag or a value, and a flag for the crash report.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void logFlag(String text, String tag, boolean flag) {
        MpLoggerKt.p(tag, text + flag);
    }

    public static void logWithValue(String text, Object value, String tag) {
        MpLoggerKt.p(tag, text + value);
    }

    public static void putFlag(String key, boolean value) {
        CrashlyticsReporter.setCustomKeyBoolean(key, value);
    }
}
