/*
 * An in-memory key-value store backed by an insertion-ordered map, with typed getters and setters
 * over the same entries.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class PreferenceStore {
    public final LinkedHashMap values = new LinkedHashMap<>();

    public final Object valueOr(Object defaultValue, String key) {
        // Using containsKey rather than a null check means a key stored with null returns null,
        // not the default.
        if (this.values.containsKey(key)) {
            return this.values.get(key);
        }
        return defaultValue;
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return (Boolean) this.valueOr(defaultValue, key);
    }

    public final String getString(String key) {
        return this.values.containsKey(key) ? (String)this.values.get(key) : null;
    }

    public final void putBoolean(String key, boolean value) {
        this.values.put(key, value);
    }

    public final void putString(String key, String value) {
        this.values.put(key, value);
    }
}
