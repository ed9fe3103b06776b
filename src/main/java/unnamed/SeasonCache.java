package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * SeasonMap.findSeasonIndex's small cache of season indexes by date-hour key: values holds them,
 * order the keys in the order they were put (the caller evicts the oldest beyond capacity).
 */
public final class SeasonCache {
    public int capacity;
    public final ArrayList order = new ArrayList();
    public final LinkedHashMap values = new LinkedHashMap();

    /** Stores value under key; a new key goes to the end of order. */
    public final void put(Object key, Object value) {
        if (!this.values.containsKey(key)) {
            this.order.add(key);
        }
        this.values.put(key, value);
    }
}
