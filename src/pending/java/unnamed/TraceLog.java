package unnamed;

/**
 * The crash report's trail: a key and its latest value, and an error that did not stop the app.
 */
public final class TraceLog {
    public static void trace(String key, String value) {
        CrashReporter.setKey(key, value);
    }

    public static void reportError(Throwable throwable) {
        CrashReporter.logException(throwable);
    }
}
