package unnamed;

import androidx.compose.foundation.lazy.layout.StickyItemsPlacement;

/**
 * Where a lazy list's sticky items are placed: by default stuck to the top.
 */
public final class Prefetchers {
    public static final StickyItemsPlacement DEFAULT = StickyItemsPlacement.Companion.getStickToTopPlacement();

    private Prefetchers() {
    }
}
