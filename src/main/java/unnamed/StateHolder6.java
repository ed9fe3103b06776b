package unnamed;

import androidx.collection.MutableOrderedScatterSet;
import androidx.collection.OrderedScatterSet;

/**
 * A mutable Set view of an insertion-ordered set (androidx.collection's MutableOrderedSetWrapper):
 * storage is the set that the view's iterator walks, list the same set as the one that the
 * iterator's remove removes from.
 */
public final class StateHolder6 {
    public OrderedScatterSet storage;
    public MutableOrderedScatterSet list;
}
