package android.support.v4.util;

/**
 * The support library's SimpleArrayMap under its old name, for transitionseverywhere 1.8.1 (the
 * alarm list's transitions), which was built against the support library: androidx.collection's.
 */
public class SimpleArrayMap<K, V> extends androidx.collection.SimpleArrayMap<K, V> {
    public SimpleArrayMap() {
        super();
    }

    public SimpleArrayMap(int capacity) {
        super(capacity);
    }

    public SimpleArrayMap(SimpleArrayMap<K, V> map) {
        super(map);
    }
}
