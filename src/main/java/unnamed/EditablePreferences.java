/*
 * Holds preference values in one map that putValue edits and asMap reads, with a shared frozen
 * flag gating every edit: once it is set, ensureNotFrozen makes each putValue throw
 * IllegalStateException before the map is touched.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Preferences that can be changed until they are frozen (DataStore's MutablePreferences): values
 * keyed by LandscapeId. Sets are stored unmodifiable and byte arrays as copies, and asMap gives a
 * read-only snapshot.
 */
public final class EditablePreferences {
    public final Map preferencesMap;
    public final AtomicBoolean frozen;

    public EditablePreferences(boolean startFrozen) {
        this(new LinkedHashMap(), startFrozen);
    }

    public EditablePreferences(Map preferencesMap, boolean startFrozen) {
        this.preferencesMap = preferencesMap;
        this.frozen = new AtomicBoolean(startFrozen);
    }

    public final void ensureNotFrozen() {
        if (this.frozen.get()) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
    }

    /**
     * Runs the frozen check first, so a frozen instance never changes, even for a removal.
     */
    public final void putValue(LandscapeId key, Object value) {
        ensureNotFrozen();
        // A null value removes the key rather than storing null, so putValue never puts a null
        // into the map.
        if (value == null) {
            this.preferencesMap.remove(key);
        } else if (value instanceof Set) {
            // The set is copied before wrapping, so later edits to the caller's set never reach
            // the stored one; its order is kept.
            this.preferencesMap.put(key, Collections.unmodifiableSet(new LinkedHashSet((Set) value)));
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            this.preferencesMap.put(key, Arrays.copyOf(bytes, bytes.length));
        } else {
            this.preferencesMap.put(key, value);
        }
    }

    public final Map asMap() {
        LinkedHashMap copy = new LinkedHashMap();
        for (Object item : this.preferencesMap.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            Object value = entry.getValue();
            // Byte arrays are copied again on the way out, so a caller cannot change the stored
            // bytes; other values, including the unmodifiable sets, are handed out as they are.
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                value = Arrays.copyOf(bytes, bytes.length);
            }
            copy.put(entry.getKey(), value);
        }
        return Collections.unmodifiableMap(copy);
    }
}
