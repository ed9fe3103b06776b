/*
 * Holds the single empty, read-only set: AbstractSet builds contains, equality and hashing on size
 * 0 and the shared empty iterator.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Iterator;

/**
 * The one empty read-only set (kotlin.collections.EmptySet).
 */
public final class EmptySet extends AbstractSet implements Serializable, ReadOnlyCollection {
    public static final EmptySet INSTANCE = new EmptySet();
    public static final EmptySet instance = INSTANCE;

    private EmptySet() {
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
