package unnamed;

/**
 * The composition local of the Material surface (Compose Material's
 * LocalMinimumInteractiveComponentEnforcement): LOCAL tells whether clickable surfaces are grown to
 * the minimum interactive size (MinimumInteractiveNode). A static local, true by default.
 */
public final class SurfaceLocals {
    public static final CompositionLocalKey LOCAL = new CompositionLocalKey(1, () -> Boolean.TRUE);

    private SurfaceLocals() {
    }
}
