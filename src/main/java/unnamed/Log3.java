package unnamed;

import rs.core.MpLoggerKt;

/**
 * The engine log's error and info calls, and the failure of a type check that reports the offending
 * type.
 */
public final class Log3 {
    private Log3() {
    }

    public static void error(String message) {
        MpLoggerKt.severe(message);
    }

    public static void info(String message) {
        MpLoggerKt.p(message);
    }

    /** Throws IllegalArgumentException with the message, the text that follows it and the type. */
    public static void failWithType(StringBuilder message, String text, Object type) {
        throw new IllegalArgumentException(message.append(text).append(type).toString());
    }
}
