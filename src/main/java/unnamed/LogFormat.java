/*
 * Tagged app log lines made of a text followed by a count.
 */
package unnamed;

import rs.core.MpLoggerKt;

/**
 * Log lines that end with a count.
 */
public final class LogFormat {
    private LogFormat() {
    }

    public static void logCount(int count, String text, String tag) {
        // No separator is added: "items: " and 3 give "items: 3".
        MpLoggerKt.p(tag, text + count);
    }

    public static void logWithCount(int count, String text, String tag) {
        logCount(count, text, tag);
    }
}
