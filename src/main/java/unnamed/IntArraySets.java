/*
 * Supplies new sets of int arrays, each created by SetFactory.newSet.
 */
package unnamed;

import java.util.Set;

public abstract class IntArraySets {
    public static Set<int[]> create() {
        return SetFactory.newSet();
    }
}
