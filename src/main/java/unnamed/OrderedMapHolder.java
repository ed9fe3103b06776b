/*
 * Holds a single insertion-ordered LinkedHashMap, created with the holder and used as a cache.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedMapHolder {
    public final LinkedHashMap cache = new LinkedHashMap();
}
