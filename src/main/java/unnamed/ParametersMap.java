/*
 * Read-only wrapper over a map of parameter names, compared and hashed by the map's contents.
 * Iteration builds a list of name pairs but handles only entries whose value is null. EMPTY wraps
 * the shared empty map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class ParametersMap implements Iterable, ReadOnlyCollection {
    public final Map entries;

    public ParametersMap(Map entries) {
        this.entries = entries;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ParametersMap other1)) return false;
        return Checks.equalsNullSafe(this.entries, other1.entries);
    }

    @Override
    public final int hashCode() {
        // With a null map, hashCode throws NullPointerException, while equals still compares
        // through the null-safe check.
        return this.entries.hashCode();
    }

    @Override
    public final Iterator iterator() {
        Map entries = this.entries;
        // The list is sized to the map and filled in the map's iteration order.
        var list = new ArrayList(entries.size());
        for (Object oEntry : entries.entrySet()) {
            Map.Entry entry = (Map.Entry)oEntry;

            var k = (String)entry.getKey();

            // Only entries without a value are supported
            if (entry.getValue() == null) {
                list.add(new ObjectPair2(k, null));
                continue;
            }

            // An entry with a non-null value stops iteration: notImplemented is called and, if it
            // returns, iterator returns null.
            Failures.notImplemented();
            return null;
        }
        return list.iterator();
    }

    @Override
    public final String toString() {
        return "Parameters(entries=" + this.entries + ")";
    }

    public static final ParametersMap EMPTY =
        new ParametersMap(EmptyMap.INSTANCE);
}
