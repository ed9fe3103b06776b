package unnamed;

/**
 * CrashReporter's custom keys under the name that these callers use.
 */
public abstract class CrashKeys extends CrashReporter {
    public static void setValue(String key, Object value) {
        setCustomKey(key, value);
    }

    public static void setCustomKeyValue(String key, Object value) {
        setCustomKey(key, value);
    }
}
