/*
 * Wraps one platform WindowInsets: the consumed state and the two consume calls go straight to it,
 * while the stable insets are read once into EdgeInsets and kept.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * Platform insets with stable insets (androidx WindowInsetsCompat.Impl21): the implementation
 * below API 28, and the base of the cutout-aware ones above it.
 */
public class LegacyInsetsImpl extends PlatformInsetsImpl {
    /**
     * Null until the first getStableInsets or setStableInsets; after that, the cached value is
     * what callers see.
     */
    public EdgeInsets stableInsets;

    public LegacyInsetsImpl(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override
    public WindowInsetsCompat consumeStableInsets() {
        // The platform returns a new WindowInsets with the stable part consumed, and that is
        // wrapped again; this object keeps its own insets.
        return WindowInsetsCompat.toCompat(null, this.platformInsets.consumeStableInsets());
    }

    @Override
    public WindowInsetsCompat consumeSystemWindowInsets() {
        return WindowInsetsCompat.toCompat(null, this.platformInsets.consumeSystemWindowInsets());
    }

    @Override
    public final EdgeInsets getStableInsets() {
        if (this.stableInsets == null) {
            WindowInsets insets = this.platformInsets;
            this.stableInsets = EdgeInsets.of(insets.getStableInsetLeft(), insets.getStableInsetTop(),
                    insets.getStableInsetRight(), insets.getStableInsetBottom());
        }
        return this.stableInsets;
    }

    @Override
    public void setStableInsets(EdgeInsets stableInsets) {
        this.stableInsets = stableInsets;
    }
}
