/*
 * Measures and places children in a horizontal row, where width is the main axis and height the
 * cross axis. measure hands the constraints to shared row code, which calls back into placeItems,
 * arrange and the size getters. Equality and hashing use both the arrangement and the alignment,
 * so equal policies give equal hashes.
 */
package unnamed;


import java.util.List;

public final class RowMeasurePolicy implements MeasurePolicy, IntrinsicPolicy {
    public final HorizontalPlacer horizontalArrangement;
    public final VerticalAlignment verticalAlignment;

    public RowMeasurePolicy(HorizontalPlacer arrangement$Horizontal, VerticalAlignment alignment$Vertical) {
        this.horizontalArrangement = arrangement$Horizontal;
        this.verticalAlignment = alignment$Vertical;
    }

    @Override
    public final void arrange(int i, int[] iArr, int[] iArr2, LayoutRenderer density) {
        HorizontalPlacer horizontal = this.horizontalArrangement;
        // The layout direction is passed through, so the arrangement decides positions for the
        // current direction.
        horizontal.arrangeHorizontally(i, iArr, density.getLayoutDirection(), iArr2);
    }

    @Override
    public final long packConstraints(int i, int i2, int i3, boolean z) {
        // The boolean chooses between a width-first fitting pack and a plain pack, and the third
        // argument is always 0 in both.
        return z ? PackedConstraints.fitPrioritizingWidth(i, i2, 0, i3) : PackedConstraints.pack(i, i2, 0, i3);
    }

    @Override
    public final MeasuredTarget measure(LayoutRenderer layoutRenderer, List list, long j) {
        // The constraints are split into their four bounds, the spacing is converted from 0 units,
        // and an empty array with one slot per child is passed in for the measured results.
        return ResultUtils.measureRows(this, PackedConstraints.minWidth(j), PackedConstraints.minHeight(j), PackedConstraints.maxWidth(j), PackedConstraints.maxHeight(j), layoutRenderer.toPixels(0.0f), layoutRenderer, list, new SizedLayout[list.size()], list.size());
    }

    @Override
    public final MeasuredTarget placeItems(SizedLayout[] sizedLayoutArr, LayoutRenderer layoutRenderer, int[] iArr, int i, int i2) {
        // The placement receives the measured children and their computed main-axis positions.
        RowPlacement rowPlacement = new RowPlacement(i2, 4, sizedLayoutArr, this, iArr);
        return layoutRenderer.measureLayout(i, i2, EmptyMapHolder.INSTANCE, rowPlacement);
    }

    @Override
    public final int getCrossSize(SizedLayout sizedLayout) {
        // For a row the cross size is the height and the main size is the width.
        return sizedLayout.height;
    }

    @Override
    public final int getMainSize(SizedLayout sizedLayout) {
        return sizedLayout.width;
    }

    public final int hashCode() {
        // Mixes the arrangement hash times 31 with the raw bits of the vertical bias.
        return Float.floatToIntBits(((VerticalBias) this.verticalAlignment).bias) + (this.horizontalArrangement.hashCode() * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowMeasurePolicy)) {
            return false;
        }
        RowMeasurePolicy rowMeasurePolicy = (RowMeasurePolicy) obj;
        return this.horizontalArrangement.equals(rowMeasurePolicy.horizontalArrangement) && this.verticalAlignment.equals(rowMeasurePolicy.verticalAlignment);
    }

    public final String toString() {
        return "RowMeasurePolicy(horizontalArrangement=" + this.horizontalArrangement + ", verticalAlignment=" + this.verticalAlignment + ")";
    }
}
