/*
 * Wraps Android SharedPreferences as static key-value storage and adds a change signal. The
 * preferences are opened with a null name and mode 0 on every call. Reads return the stored value
 * or a default: 0 for longs, null for strings, the given default for booleans. Every write or
 * remove applies its edit, then calls markChanged, which batches change notices into one dispatch
 * of changed on the main thread. Many methods are plain aliases that forward to these.
 */
package unnamed;

import android.content.SharedPreferences;

public class GarbageMonitor {
    /**
     * Listeners are called once per batch of writes, not once per write.
     */
    public static final ActionDispatcher changed = new ActionDispatcher(false);
    public static boolean isDirty;
    public static final GarbageMonitor instance = new GarbageMonitor();
    public static final GarbageMonitor INSTANCE = instance;

    public static long getLong(String str) {
        SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences((String) null, 0);
        // Throws on a null preferences object before it is used.
        prefs.getClass();
        return prefs.getLong(str, 0L);
    }

    public static String getString(String str) {
        SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences((String) null, 0);
        prefs.getClass();
        return prefs.getString(str, null);
    }

    /**
     * The stored text under the key, getString under the name some callers use.
     */
    public static String get(String key) {
        return getString(key);
    }

    public static boolean getBoolean(String str, boolean z) {
        SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences((String) null, 0);
        prefs.getClass();
        return prefs.getBoolean(str, z);
    }

    public static void remove2(String str) {
        SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences((String) null, 0);
        prefs.getClass();
        // apply() writes in the background and reports no failure to the caller.
        prefs.edit().remove(str).apply();
        markChanged();
    }

    public static void remove(String str) {
        remove2(str);
    }

    public static void putBoolean(String str, boolean z) {
        putBoolean2(str, z);
    }

    /**
     * The value comes before the key in this signature.
     */
    public static void setLong(long j, String str) {
        putLong2(j, str);
    }

    public static void putLong(long j, String str) {
        putLong2(j, str);
    }

    public static void putBoolean2(String str, boolean z) {
        SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences((String) null, 0);
        prefs.getClass();
        prefs.edit().putBoolean(str, z).apply();
        markChanged();
    }

    public static void putLong2(long j, String str) {
        SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences((String) null, 0);
        prefs.getClass();
        prefs.edit().putLong(str, j).apply();
        markChanged();
    }

    public static void putString2(String str, String str2) {
        SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences((String) null, 0);
        prefs.getClass();
        prefs.edit().putString(str, str2).apply();
        markChanged();
    }

    public static String getValue(String key) {
        return getString(key);
    }

    public static void putString(String key, String value) {
        putString2(key, value);
    }

    public static void setValue(String key, String value) {
        putString2(key, value);
    }

    public static void markChanged() {
        // Set before the task is submitted; the follow-up task on the main thread clears it and
        // tells the listeners of changed once for all the writes made before it runs.
        isDirty = true;
        // Worked: three writes before the main thread runs post three tasks. The first sees
        // isDirty, clears it and dispatches; the other two find it false and do nothing.
        EngineLocator.main().post(() -> {
            if (isDirty) {
                isDirty = false;
                changed.dispatch();
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
