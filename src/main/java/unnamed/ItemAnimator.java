package unnamed;

import java.util.HashMap;

/**
 * The animator of a lazy layout's item placements (Compose's LazyLayoutItemAnimator): the
 * placement animations running for the items, by item key. The tree starts none, so the map stays
 * empty.
 */
public final class ItemAnimator {
    public final HashMap animations = new HashMap();
}
