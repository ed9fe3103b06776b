package unnamed;

/**
 * One registered bounds callback of the render scheduler: the callbacks of one id form a chain
 * through {@code next}; the last bounds seen (packed left/top and right/bottom) are kept on it,
 * and {@code lastInvokedMs} holds when it last fired (Long.MIN_VALUE: never).
 */
public abstract class RectCallback {
    public RectCallback next;
    public long topLeft;
    public long bottomRight;
    public long lastInvokedMs = Long.MIN_VALUE;
    /**
     * The modifier node whose layout node's bounds the callback follows.
     */
    public ItemKey target;

    /** Hands the bounds and the window/screen offsets and matrix to the listener. */
    public abstract void dispatch(long topLeft, long bottomRight, long windowOffset, long screenOffset, float[] matrix);
}
