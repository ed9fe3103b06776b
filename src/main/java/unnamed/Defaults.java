package unnamed;

/**
 * Shared default flow configuration and snap behavior.
 */
public final class Defaults {

    public static final Defaults INSTANCE = new Defaults();
    // The default scroll animation of a bring-into-view (Compose's DefaultScrollAnimationSpec): a
    // spring with the default damping (no bounce, 1) and stiffness (medium, 1500).
    public static final androidx.compose.animation.core.AnimationSpec<Float> DEFAULT_FLOW = androidx.compose.animation.core.AnimationSpecKt.spring(1f, 1500f, null);
    public static final SnapBehavior DEFAULT_OPTIONS = new SnapBehavior(0);
}
