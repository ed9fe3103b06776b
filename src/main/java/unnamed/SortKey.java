package unnamed;

import java.util.Comparator;

/**
 * The order of list entries' sort keys (SortComparator2 breaks ties by it): comparable keys in
 * their natural order, a missing key first, keys that cannot be compared as equal.
 */
public final class SortKey {
    public static final Comparator COMPARATOR = (a, b) -> {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return 0;
    };

    private SortKey() {
    }
}
