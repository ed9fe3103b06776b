package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Makes the empty sets that IntArraySets hands out.
 */
public final class SetFactory {
    private SetFactory() {
    }

    /** A new, empty, mutable set on each call. */
    public static <T> Set<T> newSet() {
        return new HashSet<>();
    }
}
