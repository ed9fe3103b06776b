package unnamed;

import java.util.NoSuchElementException;

import rs.core.MpLoggerKt;

/**
 * Reports errors that the app survives: they are logged and sent to the crash reporter as
 * non-fatal. An instance does the same for the component it was given to (the alarm library,
 * for one).
 */
public class ErrorReporter {
    public static final ErrorReporter instance = new ErrorReporter(0);

    public final int kind;

    public ErrorReporter(int kind) {
        this.kind = kind;
    }

    public static ErrorReporter getInstance() {
        return instance;
    }

    public void report(Throwable error) {
        DebugLog.report(error);
    }

    public static void report(String message) {
        DebugLog.report(message);
    }

    /**
     * Reports the broken expectation; the caller then gives up on its work.
     */
    public static void fail(String message) {
        MpLoggerKt.severe(message);
        DebugLog.report(message);
    }

    public static void reportMissingSkin(String skinName) {
        fail("skin not found, name=" + skinName);
    }

    public static void putValue(String key, Object value) {
        CrashlyticsReporter.setCustomKey(key, value);
    }

    public static void putValue(long value, String key) {
        CrashlyticsReporter.setCustomKey(key, value);
    }

    public static void failWithValue(Object value, String prefix) {
        throw new NoSuchElementException(prefix + value);
    }

    /**
     * Rethrows a checked cause wrapped in a RuntimeException.
     */
    public static void propagate(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void throwCannotCreate(String prefix, Class type, Exception cause) {
        throw new RuntimeException(prefix + type, cause);
    }
}
