package unnamed;

import java.util.List;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * The list of pinned items of a lazy layout (Compose's LazyLayoutPinnedItemList): a
 * RefCountedItem adds itself on its first pin and removes itself on its last release. The list is
 * snapshot state, so readers see the pins change.
 */
public final class ItemOwner {
    public final List items = new SnapshotStateList();
}
