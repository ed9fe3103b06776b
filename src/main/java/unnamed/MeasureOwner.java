package unnamed;

/**
 * Something that has alignment lines (Compose's AlignmentLinesOwner, a layout node's measure or
 * lookahead pass): its place order (Integer.MAX_VALUE when not placed), its alignment lines, its
 * inner coordinator, its parent owner and children, and requests to measure or lay it out.
 */
public interface MeasureOwner {
    int getOrder();

    AlignmentState getAlignmentLines();

    MeasureCache getMeasureCache();

    void layoutChildren();

    CoordinatorNode getInnerCoordinator();

    /**
     * The owner of the parent node, null at the root.
     */
    MeasureOwner getParentOwner();

    /**
     * Hands each child's owner to block.
     */
    void forEachChildOwner(Callback2 block);

    void requestMeasure();

    void requestLayout();
}
