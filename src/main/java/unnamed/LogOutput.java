package unnamed;

import rs.core.MpLoggerKt;

/**
 * Where touch handling reports what it did not expect: a warning goes to the app log as severe.
 */
public final class LogOutput {
    private LogOutput() {
    }

    public static void warn(String message) {
        MpLoggerKt.severe(message);
    }
}
