/*
 * Measures and places children in a vertical column, with height as the main axis and width as the
 * cross axis. Measurement goes through ResultUtils.measureRows with this policy, placeItems passes
 * the measured children and their positions to a ThumbnailCallback, and arrange computes those
 * main-axis positions. Equality depends only on the horizontal alignment, but hashing and toString
 * also read the shared MultiModeAdapter.verticalArrangement.
 */
package unnamed;

import java.util.List;

public final class ColumnMeasurePolicy implements MeasurePolicy, IntrinsicPolicy {

    public final HorizontalAlignment horizontalAlignment;

    public ColumnMeasurePolicy(HorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    @Override
    public final void arrange(int mainAxisSize, int[] sizes, int[] positions, LayoutRenderer scope) {

        // Stacks items from zero with no gaps, so each position is the sum of the sizes before it:
        // sizes {10, 20, 5} give positions {0, 10, 30}. positions needs at least sizes.length
        // slots, and empty sizes write nothing.
        int sizeIndex = 0;
        int positionIndex = 0;
        int offset = 0;
        while (sizeIndex < sizes.length) {
            positions[positionIndex] = offset;

            int size = sizes[sizeIndex];
            offset += size;
            positionIndex++;
            sizeIndex++;
        }
    }

    @Override
    public final long packConstraints(int mainAxisMin, int mainAxisMax, int crossAxisMax, boolean prioritized) {
        // The cross axis runs from zero to crossAxisMax and the main axis from mainAxisMin to
        // mainAxisMax; prioritized requests go through fitPrioritizingHeight instead.
        if (!prioritized) {
            return PackedConstraints.create(0, crossAxisMax, mainAxisMin, mainAxisMax);
        }
        return PackedConstraints.fitPrioritizingHeight(0, crossAxisMax, mainAxisMin, mainAxisMax);
    }

    @Override
    public final MeasuredTarget measure(LayoutRenderer scope, List list, long constraints) {
        // Spacing between rows is zero converted to pixels, and a fresh array with one slot per
        // child receives the measured placeables.
        return ResultUtils.measureRows(this, PackedConstraints.minHeight(constraints), PackedConstraints.minWidth(constraints),
                PackedConstraints.maxHeight(constraints), PackedConstraints.maxWidth(constraints), scope.toPixels(0.0f), scope, list,
                new SizedLayout[list.size()], list.size());
    }

    @Override
    public final MeasuredTarget placeItems(SizedLayout[] placeables, LayoutRenderer scope, int[] positions, int mainSize, int crossSize) {
        ThumbnailCallback callback = new ThumbnailCallback(placeables, this, crossSize, scope, positions);
        // The layout width is the cross size and the height is the main size, as a column needs.
        return scope.measureLayout(crossSize, mainSize, EmptyMap.INSTANCE, callback);
    }

    @Override
    public final int getCrossSize(SizedLayout holder) {
        return holder.width;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ColumnMeasurePolicy)) {
                return false;
            }
            ColumnMeasurePolicy other = (ColumnMeasurePolicy) obj;
            if (!this.horizontalAlignment.equals(other.horizontalAlignment)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int getMainSize(SizedLayout holder) {
        return holder.height;
    }

    @Override
    public final int hashCode() {
        // Requires the alignment to be a HorizontalBias, because its bias bits are read directly
        // through a cast.
        int hash = MultiModeAdapter.verticalArrangement.hashCode() * 31;
        return Float.floatToIntBits(((HorizontalBias) this.horizontalAlignment).bias) + hash;
    }

    @Override
    public final String toString() {
        return "ColumnMeasurePolicy(verticalArrangement=" + MultiModeAdapter.verticalArrangement + ", horizontalAlignment=" + this.horizontalAlignment + ')';
    }
}
