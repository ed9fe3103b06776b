package unnamed;

/**
 * The crash report's trail: a key and its latest value, and an error that did not stop the app.
 */
public final class TraceLog {
    public static void trace(String key, String value) {
        CrashlyticsReporter.setCustomKeyString(key, value);
    }

    public static void reportError(Throwable throwable) {
        CrashlyticsReporter.logException(throwable);
    }
}
