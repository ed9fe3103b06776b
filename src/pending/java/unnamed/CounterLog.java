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
}
