/*
 * Builds insertion-ordered maps from pair objects, reading each pair's halves through pairFirst
 * and pairSecond. Maps built from arrays are sized ahead with mapCapacity. getValue tells a key
 * mapped to null apart from an absent key.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Pair;

/**
 * Kotlin's map helpers (MapsKt): maps made of pairs, in their order; getValue, which fails on a
 * missing key; and the capacity of a hash map for a number of entries. A pair is any of the tree's
 * pair classes (ObjectPair, ObjectPair2) or kotlin.Pair.
 */
public final class CollectionUtils4 {
    private CollectionUtils4() {
    }

    public static Object pairFirst(Object pair) {
        if (pair instanceof ObjectPair2) {
            return ((ObjectPair2) pair).first;
        }
        if (pair instanceof ObjectPair) {
            return ((ObjectPair) pair).first;
        }
        // Anything that is neither ObjectPair2 nor ObjectPair is cast to kotlin.Pair, so any other
        // type throws ClassCastException.
        return ((Pair) pair).getFirst();
    }

    public static Object pairSecond(Object pair) {
        if (pair instanceof ObjectPair2) {
            return ((ObjectPair2) pair).second;
        }
        if (pair instanceof ObjectPair) {
            return ((ObjectPair) pair).second;
        }
        return ((Pair) pair).getSecond();
    }

    public static LinkedHashMap mapOf(Object... pairs) {
        LinkedHashMap map = new LinkedHashMap(mapCapacity(pairs.length));
        for (Object pair : pairs) {
            // On a duplicate key, the later pair's value wins, and the key keeps its first
            // insertion position.
            map.put(pairFirst(pair), pairSecond(pair));
        }
        return map;
    }

    public static LinkedHashMap mapOfEntries(Object[] pairs) {
        return mapOf(pairs);
    }

    public static LinkedHashMap toMap(Object[] pairs) {
        return mapOf(pairs);
    }

    public static LinkedHashMap toMap(Iterable pairs) {
        // An Iterable gives no size up front, so this map starts at the default capacity.
        LinkedHashMap map = new LinkedHashMap();
        Iterator iterator = pairs.iterator();
        while (iterator.hasNext()) {
            Object pair = iterator.next();
            map.put(pairFirst(pair), pairSecond(pair));
        }
        return map;
    }

    public static Object getValue(Object key, Map map) {
        Object value = map.get(key);
        // A null from get alone is ambiguous, so containsKey decides between a stored null and a
        // missing key.
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        // Example: 12 gives (int)(12 / 0.75 + 1) = 17, so 12 entries fit under the 0.75 load
        // factor without a resize. From 2^30 up, the result is capped at Integer.MAX_VALUE.
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < 1073741824 ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }
}
