package unnamed;

/**
 * Crash-report custom keys (CrashKeys) under the typed names that ThreadSwitchTask uses.
 */
public abstract class DebugInfo extends CrashKeys {
    public static void putBoolean(String key, boolean value) {
        setCustomKey(key, value);
    }

    public static void putString(String key, String value) {
        setCustomKey(key, value);
    }
}
