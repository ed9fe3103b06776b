/*
 * Map wrapper over SimpleArrayMap whose keySet, values and entrySet are fresh LinkedHashMap
 * copies, so edits through them never reach this map, unlike the support library's backed views.
 */
package android.support.v4.util;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The support library's ArrayMap under its old name (see SimpleArrayMap): a SimpleArrayMap that is
 * a Map. Its key, value and entry collections are copies.
 */
public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
    public ArrayMap() {
        super();
    }

    public ArrayMap(SimpleArrayMap<K, V> map) {
        super(map);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean containsKey(Object key) {
        return super.containsKey((K) key);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean containsValue(Object value) {
        return super.containsValue((V) value);
    }

    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        return super.get((K) key);
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(Object key) {
        return super.remove((K) key);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        for (Map.Entry<? extends K, ? extends V> e : map.entrySet()) {
            put(e.getKey(), e.getValue());
        }
    }

    private Map<K, V> copy() {
        Map<K, V> copy = new LinkedHashMap<>();
        for (int i = 0; i < size(); i++) {
            copy.put(keyAt(i), valueAt(i));
        }
        return copy;
    }

    @Override
    public Set<K> keySet() {
        return copy().keySet();
    }

    @Override
    public Collection<V> values() {
        return copy().values();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return copy().entrySet();
    }
}
