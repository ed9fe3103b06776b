package unnamed;

/**
 * The axis-specific half of a row or column measure policy (Compose's RowColumnMeasurePolicy):
 * RowMeasurePolicy works along x, ColumnMeasurePolicy along y. The main axis is the one the
 * children are laid out along.
 */
public interface IntrinsicPolicy {
    /** Fills mainAxisPositions with each child's main-axis offset, by the arrangement. */
    void arrange(int mainAxisLayoutSize, int[] childrenMainAxisSize, int[] mainAxisPositions, LayoutRenderer scope);

    /** The packed constraints for a child with the given main-axis bounds and cross-axis maximum. */
    long packConstraints(int mainAxisMin, int mainAxisMax, int crossAxisMax, boolean isPrioritized);

    /** The layout of the measured children at their main-axis positions. */
    MeasuredTarget placeItems(SizedLayout[] placeables, LayoutRenderer scope, int[] mainAxisPositions, int mainAxisLayoutSize, int crossAxisLayoutSize);

    int getCrossSize(SizedLayout placeable);

    int getMainSize(SizedLayout placeable);
}
