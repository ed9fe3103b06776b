package unnamed;

/**
 * The placement of a laid-out node (Compose's LayoutCoordinates, as the tree's copy of Compose UI
 * keeps it). Offsets and sizes are packed into a long: x (or width) in the high 32 bits, y (or
 * height) in the low 32 bits; offsets hold float bits, sizes whole pixels.
 */
public interface Coordinates {
    /**
     * The node's size in pixels, width in the high 32 bits and height in the low 32 bits.
     */
    long getSize();

    /**
     * The coordinates of the parent layout node, or null at the root.
     */
    Coordinates getParentLayoutCoordinates();

    /**
     * The coordinates of the enclosing layout modifier or layout node, or null at the root.
     */
    Coordinates getParentCoordinates();

    /**
     * Whether the node is still attached; the other operations are only valid while it is.
     */
    boolean isAttached();

    /**
     * Converts an offset in the window into this node's local space.
     */
    long windowToLocal(long relativeToWindow);

    /**
     * Converts an offset in this node's local space into the window.
     */
    long localToWindow(long relativeToLocal);

    /**
     * Converts an offset in sourceCoordinates' local space into this node's local space.
     */
    long localPositionOf(Coordinates sourceCoordinates, long relativeToSource);

    /**
     * The bounding box of sourceCoordinates in this node's local space, clipped to the layouts
     * in between when clipBounds is set.
     */
    Rect2 localBoundingBoxOf(Coordinates sourceCoordinates, boolean clipBounds);

    /**
     * localPositionOf under the name the lookahead coordinates read it by.
     */
    default long positionRelativeTo(Coordinates sourceCoordinates, long relativeToSource) {
        return localPositionOf(sourceCoordinates, relativeToSource);
    }
}
