/*
 * Wraps a ConcurrentHashMap and renders its entries as "key=value" strings into a list built
 * through CollectionUtils2. The constructor's int only chooses how the map is created: default
 * capacity for 1 and 2, and an explicit 16 for any other value.
 */
package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentParamMap {
    public final ConcurrentHashMap map;

    public ConcurrentParamMap(int i) {
        switch (i) {
            case 1:
                this.map = new ConcurrentHashMap();
                return;
            case 2:
                this.map = new ConcurrentHashMap();
                return;
            default:
                this.map = new ConcurrentHashMap(16);
                return;
        }
    }

    public CountList toStringSet() {
        CountList list = CollectionUtils2.newList();
        synchronized (this.map) {
            for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
                // Keys and values are cast to String, so an entry of any other type throws
                // ClassCastException while the list is being built.
                list.add(((String) entry.getKey()) + "=" + ((String) entry.getValue()));
            }
        }
        return CollectionUtils2.build(list);
    }
}
