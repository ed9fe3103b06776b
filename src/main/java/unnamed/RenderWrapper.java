package unnamed;

/**
 * Adapts a three-argument callback to a one-argument function base.
 */
public final class RenderWrapper implements Function1Base {
    /** The callback that this function value wraps. */
    public final Callback3 callback3;

    public RenderWrapper(Callback3 callback3) {
        this.callback3 = callback3;
    }
}
