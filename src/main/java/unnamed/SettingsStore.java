package unnamed;

/**
 * A group of stored settings (a JsonTreeNode of the options tree, like AppSettings): a change is
 * marked with invalidate() or invalidateOnChange(). Single named values of the app's preferences
 * are read and written through the statics.
 */
public abstract class SettingsStore extends JsonTreeNode {
    public SettingsStore(String name) {
        super(name);
    }

    public static String getString(String key) {
        return GarbageMonitor.getString(key);
    }

    public static String readString(String key) {
        return GarbageMonitor.getString(key);
    }

    public static void putString(String key, String value) {
        GarbageMonitor.putString2(key, value);
    }
}
