package unnamed;

/**
 * CrashReporter's custom keys and reports under the name that these callers use.
 */
public abstract class CrashLog extends CrashKeys {
    public static void putFloat(String key, float value) {
        setFloat(key, value);
    }

    public static void logInt(int value, String key) {
        putInt(value, key);
    }
}
