package unnamed;

/**
 * The scrolling node that a scroll container node delegates to (Compose's ScrollableNode), with
 * the container's parameters in its order: the overscroll in use, the scroll state, the
 * interaction channel, the orientation, the fling behaviour, whether scrolling is enabled, and
 * whether the direction is reversed. update takes new values for all of them.
 */
public final class LayoutDelegate extends ItemKey {
    public OverscrollController overscroll;
    public ModelHolder4 state;
    public EventChannel interactions;
    public Orientation orientation;
    public Renderer flingBehavior;
    public boolean enabled;
    public boolean reverseDirection;

    public LayoutDelegate(OverscrollController overscroll, ModelHolder4 state, EventChannel interactions, Orientation orientation, Renderer flingBehavior, boolean enabled, boolean reverseDirection) {
        update(overscroll, state, interactions, orientation, flingBehavior, enabled, reverseDirection);
    }

    public final void update(OverscrollController overscroll, ModelHolder4 state, EventChannel interactions, Orientation orientation, Renderer flingBehavior, boolean enabled, boolean reverseDirection) {
        this.overscroll = overscroll;
        this.state = state;
        this.interactions = interactions;
        this.orientation = orientation;
        this.flingBehavior = flingBehavior;
        this.enabled = enabled;
        this.reverseDirection = reverseDirection;
    }
}
