package unnamed;

/**
 * A node of the view tree that the snapshot observer's commit callbacks (LambdaDispatcher kinds
 * 0-6) ask to update, lay out again or redraw, once it is attached.
 */
public interface ViewTarget {
    boolean isAttached();

    /** Asks for a new measure/update pass; force requests it even while one is running. */
    void requestUpdate(boolean force);

    /** Asks for a new layout pass; force requests it even while one is running. */
    void requestRelayout(boolean force);

    void invalidate();

    /**
     * The default-argument form of {@link #requestUpdate}: a set bit 1 of the defaults mask takes
     * the default (false) for force.
     */
    static void requestUpdateDefault(ViewTarget target, boolean force, int defaultsMask) {
        target.requestUpdate((defaultsMask & 1) != 0 ? false : force);
    }

    /** The default-argument form of {@link #requestRelayout}, as {@link #requestUpdateDefault}. */
    static void requestRelayoutDefault(ViewTarget target, boolean force, int defaultsMask) {
        target.requestRelayout((defaultsMask & 1) != 0 ? false : force);
    }
}
