package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Kotlin's map helpers under a second name (see CollectionUtils4): maps of pairs, getValue and
 * requireValue, which fail on a missing key, and a copy of a map.
 */
public final class MapUtils {
    private MapUtils() {
    }

    public static LinkedHashMap mutableMapOf(Object... pairs) {
        return CollectionUtils4.mapOf(pairs);
    }

    public static LinkedHashMap mapOfPairs(Object... pairs) {
        return CollectionUtils4.mapOf(pairs);
    }

    public static Object getValue(Object key, Map map) {
        return CollectionUtils4.getValue(key, map);
    }

    public static Object requireValue(Object key, Map map) {
        return CollectionUtils4.getValue(key, map);
    }

    public static LinkedHashMap copyOf(Map map) {
        return new LinkedHashMap(map);
    }
}
