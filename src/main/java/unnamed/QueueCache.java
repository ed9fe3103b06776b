/*
 * Bounds an insertion-ordered map to at most capacity keys by evicting the oldest key before each
 * put. Eviction gives up after 100 removals and logs a severe message.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class QueueCache extends OrderedMap {
    public int capacity;

    @Override
    public final void put(Object key, Object value) {
        int i = 100;
        // The counter only limits how long this loop runs. For example, capacity 3 with 3 keys
        // removes keys.get(0) once, then inserts, which leaves 3 keys.
        while (this.keys.size() >= this.capacity) {
            int i2 = i - 1;
            if (i <= 0) {
                MpLoggerKt.severe("infinite loop in QueueCache");
                break;
            }
            Object keyToRemove = CollectionHelpers.first(this.keys);
            this.map.get(keyToRemove);
            this.map.remove(keyToRemove);
            this.keys.remove(0);
            i = i2;
        }
        super.put(key, value);
    }
}
