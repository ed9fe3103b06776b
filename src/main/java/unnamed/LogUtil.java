package unnamed;

/**
 * DebugLog under the name of these callers: a named value with its message as a reported
 * assertion (logWithKey, as LogAsserts.logValue), and a value after its prefix as a log line.
 */
public abstract class LogUtil extends DebugLog {
    public static void logWithKey(String name, Object value, String message) {
        LogAsserts.logValue(name, value, message);
    }

    public static void logWithValue(Object value, String prefix) {
        logMessage(prefix, value);
    }
}
