package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Maps built from key-value pairs, keeping the pairs' order, and lookups that require the key.
 */
public abstract class MapFactory {
    public static Map mapOf(ObjectPair2... pairs) {
        LinkedHashMap map = new LinkedHashMap(mapCapacity(pairs.length));
        for (ObjectPair2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static Map mapOf(ObjectPair... pairs) {
        LinkedHashMap map = new LinkedHashMap(mapCapacity(pairs.length));
        for (ObjectPair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static Map mapOfPairs(ObjectPair2... pairs) {
        return mapOf(pairs);
    }

    public static Map of(ObjectPair2... pairs) {
        return mapOf(pairs);
    }

    public static Map copyMap(Map map) {
        return new LinkedHashMap(map);
    }

    public static Object get(Object key, Map map) {
        return map.get(key);
    }

    /**
     * The value for the key; a key that is absent (not merely mapped to null) throws.
     */
    public static Object getValue(Object key, Map map) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    public static Object getRequired(Object key, Map map) {
        return getValue(key, map);
    }

    public static Object requireValue(Object key, Map map) {
        return getValue(key, map);
    }

    /**
     * A HashMap capacity that holds expectedSize entries without rehashing.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
