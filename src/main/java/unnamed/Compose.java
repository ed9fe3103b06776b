package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The Material ripple helpers of the clickable surface (SkinnedContainerContent).
 */
public final class Compose {
    /** The default bounded ripple: bounded, radius and colour unspecified (Compose's DefaultBoundedRipple). */
    public static final EdgeEffectFactory DEFAULT_BOUNDED = new EdgeEffectFactory(true, Float.NaN, LongFormatter.UNSPECIFIED);

    private Compose() {
    }

    /**
     * The ripple with its parameters at their defaults (Compose Material's rememberRipple with all
     * flagged in defaults, 7): the shared default bounded ripple.
     */
    public static SurfaceIndication rememberIndication(int changed, Composer composer, int defaults) {
        return DEFAULT_BOUNDED;
    }
}
