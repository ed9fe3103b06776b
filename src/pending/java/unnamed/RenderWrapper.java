package unnamed;

/**
 * Adapts a three-argument callback to a one-argument function base.
 */
public final class RenderWrapper extends Function1Base {
    public RenderWrapper(Callback3 callback3) {
        super(callback3);
    }
}
