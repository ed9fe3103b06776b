package unnamed;

/**
 * What FlingGestureListener reads on each fling: the action that moves the focus, the flag under
 * which flings are consumed without moving it, and the axis that counts (1 horizontal, 2 vertical).
 */
public final class FlingState {
    public ComposeViewAction action;
    public boolean enabled;
    public int axis;
}
