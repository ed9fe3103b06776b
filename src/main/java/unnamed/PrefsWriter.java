package unnamed;

/**
 * The app's preferences store (GarbageMonitor's statics) under the name its writers use.
 */
public final class PrefsWriter extends GarbageMonitor {
    private PrefsWriter() {
    }

    public static void setString(String key, String value) {
        putString2(key, value);
    }
}
