package unnamed;

import java.util.List;

/**
 * The builder of a PersistentList (kotlinx.collections.immutable's PersistentList.Builder, in
 * Compose's copy): a mutable list that starts with the persistent list's elements and is changed
 * in place (add, addAll, subList(from, to).clear(), retainAll ...); build() hands back a
 * persistent list of its current contents. Callers (PersistentList.appendAll, SnapshotStateList,
 * ListRangeView) compare the built list with the original to tell whether anything changed.
 * PersistentVector.builder() makes one (PersistentVectorBuilder).
 */
public interface PersistentListBuilder extends List {
    PersistentList build();
}
