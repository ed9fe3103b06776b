package unnamed;

/**
 * A node that is told when the applier reuses it for other content (Compose's
 * ComposeNodeLifecycleCallback.onReuse).
 */
public interface ReusableNode {
    void onReused();
}
