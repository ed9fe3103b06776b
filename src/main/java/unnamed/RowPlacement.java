package unnamed;

/**
 * The placement block of a Row (Compose's RowMeasurePolicy placeHelper): each child goes to its
 * main-axis (x) position from the arrangement, and to the cross-axis (y) offset that the row's
 * vertical alignment gives for the child's height in the row's height crossSize. It is the row
 * twin of ThumbnailCallback mode 0 (the column placement). kind is the merged-class selector the
 * caller passes (4 = the row placement); it is kept only.
 * A child's own cross-axis alignment is not applied - the tree's RowColumnData holds only
 * the column's horizontal kind (AlignmentSpec), and no vertical per-child alignment exists here.
 */
public final class RowPlacement implements Callback2 {
    public final int crossSize;
    public final int kind;
    public final SizedLayout[] placeables;
    public final RowMeasurePolicy measurePolicy;
    public final int[] xPositions;

    public RowPlacement(int crossSize, int kind, SizedLayout[] placeables, RowMeasurePolicy measurePolicy, int[] xPositions) {
        this.crossSize = crossSize;
        this.kind = kind;
        this.placeables = placeables;
        this.measurePolicy = measurePolicy;
        this.xPositions = xPositions;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutAlignment placementHost = (LayoutAlignment) obj;
        SizedLayout[] sizedLayouts = this.placeables;
        // The children are placed in order, so xPositions must have at least as many entries as
        // placeables.
        for (int index = 0; index < sizedLayouts.length; index++) {
            SizedLayout sizedLayout = sizedLayouts[index];
            int alignInRow = this.measurePolicy.verticalAlignment.align(sizedLayout.height, this.crossSize);
            LayoutAlignment.placeAt(placementHost, sizedLayout, this.xPositions[index], alignInRow);
        }
        return UnitValue.INSTANCE;
    }
}
