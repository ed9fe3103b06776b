package unnamed;

/**
 * The semantics shape setter of the tree's Compose copy (Compose's
 * SemanticsPropertyReceiver.shape extension): sets the Shape property on the receiver.
 */
public final class ShapeSupport {
    private ShapeSupport() {
    }

    public static void applyShape(EventListener3 receiver, EventSource shape) {
        receiver.set(SemanticsKeys.shape, shape);
    }
}
