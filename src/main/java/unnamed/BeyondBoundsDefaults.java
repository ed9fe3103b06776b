package unnamed;

import androidx.compose.ui.layout.BeyondBoundsLayout;

/**
 * The beyond-bounds scope a lazy list hands out when there is nothing to lay out beyond its
 * bounds (Compose's emptyBeyondBoundsScope of LazyLayoutBeyondBoundsModifierNode): it never has
 * more content.
 */
public final class BeyondBoundsDefaults implements BeyondBoundsLayout.BeyondBoundsScope {
    private final boolean hasMoreContent = false;

    @Override
    public boolean getHasMoreContent() {
        return this.hasMoreContent;
    }
}
