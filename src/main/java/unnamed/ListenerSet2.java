package unnamed;

import androidx.collection.MutableOrderedScatterSet;

/**
 * The slot ids handed to a reuse policy (Compose's SubcomposeSlotReusePolicy.SlotIdsSet): set is
 * the insertion-ordered set that holds them (the served androidx.collection class, as Compose
 * keeps it). Nothing in the tree builds one; MultiRoleAdapter's kind 11 reads the set and removes
 * the slots it does not keep.
 */
public final class ListenerSet2 {
    public MutableOrderedScatterSet<Object> set;

    /** Drops a slot id from the set; false when it was not in it. */
    public final boolean remove(Object slotId) {
        return this.set.remove(slotId);
    }
}
