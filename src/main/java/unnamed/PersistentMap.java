package unnamed;

import java.util.Map;

/**
 * Immutable map: put never mutates this instance, it returns either this or a new map sharing the
 * updated root.
 */
public final class PersistentMap extends ItemMap implements LocalValueMap {
	public static final PersistentMap EMPTY = new PersistentMap(Storage.EMPTY, 0);

	public PersistentMap(Storage node, int i) {
		super(node, i);
	}

	@Override
	public final boolean containsKey(Object key) {
		// Keys that are not StateProvider can never be stored, so lookups answer false, null or
		// the default without touching the tree.
		if (!(key instanceof StateProvider))
			return false;
		return super.containsKey((StateProvider) key);
	}

	@Override
	public final boolean containsValue(Object value) {
		if (!(value instanceof Loader))
			return false;
		return super.containsValue((Loader) value);
	}

	@Override
	public final Object get(Object key) {
		if (!(key instanceof StateProvider))
			return null;
		return (Loader) super.get((StateProvider) key);
	}

	@Override
	public final Object getOrDefault(Object key, Object defaultValue) {
		if (!(key instanceof StateProvider))
			return defaultValue;
		return (Loader) super.getOrDefault((StateProvider) key, (Loader) defaultValue);
	}

	public final PersistentMap put(StateProvider key, Loader loader) {
		int hashCode = key.hashCode();
		// A null result means the key already held this value.
		PooledBuffer entry = root.put(key, hashCode, 0, loader);
		// no structural change: the same map is returned
		if (entry == null)
			return this;
		// The entry's count is the size change, added to the old entry count.
		return new PersistentMap((Storage) entry.storage, size + entry.count);
	}

	/**
	 * Puts the (previous key, next key) links of key in the ordered key map that
	 * ViewUtils2.removeKey keeps; an unchanged map is returned as it is.
	 */
	public final PersistentMap put(Object key, ObjectPair links) {
		ItemMap updated = withEntry(key, links);
		return updated == this ? this : new PersistentMap(updated.root, updated.size);
	}
}
