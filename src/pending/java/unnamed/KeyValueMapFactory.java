/*
 * Groups the source's items into a MultiValueMap, keyed by entry.a, or by a JoinedKey of entry.b
 * and entry.a when entry.b is non-null. The first entry for a key is stored as is, a second one
 * turns the slot into a MutableObjectList holding both, and later entries are appended to that
 * list.
 */
package unnamed;

import java.util.ArrayList;

import androidx.collection.MutableObjectList;

public final class KeyValueMapFactory implements NoArgAction {
    public final OffsetIndex source;

    public KeyValueMapFactory(OffsetIndex src) {
        source = src;
    }

    @Override
    public Object invoke() {
        ArrayList list = source.items;
        ChunkArrays arrays = new ChunkArrays(list.size());
        for (Object entryObj : list) {
            jg2 entry = (jg2)entryObj;
            int key = entry.a;
            Object value = entry.b;
            // Entries with the same int but different non-null b values get separate keys; a null
            // b uses the bare int.
            Object newKey = value != null ? (Object)new JoinedKey(value, key) : key;

            // A negative result means the key is absent, and ~index gives its slot; for example,
            // -3 means slot 2.
            int index = arrays.findInsertIndex(newKey);
            boolean isNewSlot = index < 0;

            Object existing = isNewSlot ? null : (Object)arrays.values[index];
            Object valueToUse;
            // An existing value that is already a list is appended to; a single entry is wrapped
            // in a new list along with the new entry.
            if (existing != null) {
                if (existing instanceof MutableObjectList) {
                    MutableObjectList buf = (MutableObjectList)existing;
                    buf.add(entry);
                    valueToUse = buf;
                } else {
                    Object[] arr = rg3.a;
                    MutableObjectList buf = new MutableObjectList(2);
                    buf.add(existing);
                    buf.add(entry);
                    valueToUse = buf;
                }

                if (isNewSlot) {
                    int insertIndex = ~index;
                    arrays.keys[insertIndex] = newKey;
                    arrays.values[insertIndex] = valueToUse;
                } else {
                    arrays.values[index] = valueToUse;
                }
            } else {
                // A key seen for the first time stores the bare entry, not a list.
                if (isNewSlot) {
                    int insertIndex = ~index;
                    arrays.keys[insertIndex] = newKey;
                    arrays.values[insertIndex] = entry;
                } else {
                    arrays.values[index] = entry;
                }
            }
        }

        return new MultiValueMap(arrays);
    }
}
