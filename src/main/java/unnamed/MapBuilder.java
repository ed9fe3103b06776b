package unnamed;

/**
 * The array-backed map that BackingMapEntry reads in place: keys and values share slot indexes,
 * values is made on the first write, and modCount counts structural changes. A map made read-only
 * refuses writes.
 */
public final class MapBuilder {
    public Object[] keys;
    public Object[] values;
    public int modCount;
    public boolean isReadOnly;

    public final void ensureWritable() {
        if (this.isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }
}
