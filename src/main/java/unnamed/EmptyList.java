/*
 * Holds the single empty, read-only list: size is always 0, so AbstractList's iteration, equality
 * and hashing treat it as any empty list, and every get fails.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The one empty read-only list (kotlin.collections.EmptyList); a is its shrunk name.
 */
public final class EmptyList extends AbstractList implements RandomAccess, Serializable, ReadOnlyCollection {
    public static final EmptyList INSTANCE = new EmptyList();
    public static final EmptyList a = INSTANCE;

    private EmptyList() {
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + '.');
    }
}
