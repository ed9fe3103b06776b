/*
 * Keyed cache that finds its nodes in a HashMap. remove runs the base removal first, then drops
 * the key from the map and returns the base result.
 */
package unnamed;

import java.util.HashMap;

public final class MapBackedCache extends KeyedCache {
    public final HashMap map = new HashMap();

    @Override
    public final MapNode getNode(Object key) {
        return (MapNode) this.map.get(key);
    }

    @Override
    public final Object remove(Object key) {
        Object result = super.remove(key);
        this.map.remove(key);
        return result;
    }
}
