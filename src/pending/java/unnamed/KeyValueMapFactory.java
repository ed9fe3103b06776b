package unnamed;

import java.util.ArrayList;

/**
 * Groups the source entries by key into a map; an entry with a non-null value is keyed by value
 * and key together, otherwise by the key alone.
 */
public final class KeyValueMapFactory implements NoArgAction {
    public final uq1 source;

    public KeyValueMapFactory(uq1 src) {
        source = src;
    }

    @Override
    public Object invoke() {
        ArrayList list = source.a;
        cc3 arrays = new cc3(list.size());
        for (Object entryObj : list) {
            jg2 entry = (jg2)entryObj;
            int key = entry.a;
            Object value = entry.b;
            Object newKey = value != null ? (Object)new ae2(value, key) : key;

            // A negative index means the key is absent, and its bitwise complement is the
            // insertion slot.
            int index = arrays.f(newKey);
            boolean isNewSlot = index < 0;

            Object existing = isNewSlot ? null : (Object)arrays.c[index];
            Object valueToUse;
            // A second entry for a key turns the slot into a list holding both; later entries
            // append to that list.
            if (existing != null) {
                if (existing instanceof vb3) {
                    vb3 buf = (vb3)existing;
                    buf.a(entry);
                    valueToUse = buf;
                } else {
                    Object[] arr = rg3.a;
                    vb3 buf = new vb3(2);
                    buf.a(existing);
                    buf.a(entry);
                    valueToUse = buf;
                }

                if (isNewSlot) {
                    int insertIndex = ~index;
                    arrays.b[insertIndex] = newKey;
                    arrays.c[insertIndex] = valueToUse;
                } else {
                    arrays.c[index] = valueToUse;
                }
            } else {
                if (isNewSlot) {
                    int insertIndex = ~index;
                    arrays.b[insertIndex] = newKey;
                    arrays.c[insertIndex] = entry;
                } else {
                    arrays.c[index] = entry;
                }
            }
        }

        return new eb3(arrays);
    }
}
