/*
 * Records where a list layout anchors itself: an adapter position, a pixel coordinate, which edge
 * the layout grows from and a valid flag. reset puts every field back to its unset sentinels,
 * assignCoordinate snaps the coordinate to the padded start or end of orientationHelper, and
 * assignFromView derives position and coordinate from a child view. orientationHelper must be set
 * before either of the last two is called, since both read it; assignFromView also reads its
 * lastStart, where Integer.MIN_VALUE means no earlier measurement.
 */
package unnamed;

import android.view.View;

public final class AnchorInfo {
    public ScrollHelper orientationHelper;
    public int position;
    public int coordinate;
    public boolean layoutFromEnd;
    public boolean valid;

    public AnchorInfo() {
        this.reset();
    }

    /**
     * -1 and Integer.MIN_VALUE are the "no anchor" sentinels, and toString prints them as they
     * stand.
     */
    public final void reset() {
        this.position = -1;
        this.coordinate = Integer.MIN_VALUE;
        this.layoutFromEnd = false;
        this.valid = false;
    }

    public final void assignCoordinate() {
        this.coordinate = this.layoutFromEnd ? this.orientationHelper.getEndAfterPadding() : this.orientationHelper.getStartAfterPadding();
    }

    public final void assignFromView(int position, View childView) {
        ScrollHelper orientation = this.orientationHelper;
        int origTotalSpace;
        // With no recorded lastStart the space delta counts as 0, which takes the simple branch
        // below.
        if(Integer.MIN_VALUE == orientation.lastStart)
            origTotalSpace = 0;
         else
            origTotalSpace = orientation.getModeInOther() - orientation.lastStart;

        // A non-negative delta takes the child's edge directly; a negative one takes the clamped
        // branch.
        if(origTotalSpace >= 0) {

            this.position = position;
            if(this.layoutFromEnd) {
                ScrollHelper helper = this.orientationHelper;
                orientation = this.orientationHelper;
                int previousEndMargin;
                if(Integer.MIN_VALUE == orientation.lastStart) {
                    previousEndMargin = 0;
                } else {
                    previousEndMargin = orientation.getModeInOther() - orientation.lastStart;
                }

                // previousEndMargin is computed exactly as origTotalSpace was, so the decorated
                // start is shifted by that same delta.
                this.coordinate =  helper.getDecoratedStart(childView) + previousEndMargin;
            } else {
                this.coordinate = orientation.getDecoratedMeasurementInOther(childView);
            }
        } else {
            this.position = position;
            if(this.layoutFromEnd) {
                // For example, end 1000, delta -20 and decorated start 900 give 1000+20-900 = 120,
                // so the coordinate becomes 880.
                int distanceToChildEnd = this.orientationHelper.getEndAfterPadding() - origTotalSpace - this.orientationHelper.getDecoratedStart(childView);
                this.coordinate = this.orientationHelper.getEndAfterPadding() - distanceToChildEnd;
                if(distanceToChildEnd > 0) {
                    int childSecondarySize = this.orientationHelper.getDecoratedEnd(childView);
                    int estimatedChildEnd = this.coordinate - childSecondarySize;
                    int otherDecor = this.orientationHelper.getStartAfterPadding();
                    // When the estimated child end falls short of the padded start (otherDiff
                    // negative), the coordinate moves forward by that shortfall, but by no more
                    // than distanceToChildEnd.
                    int otherDiff = estimatedChildEnd - (otherDecor + Math.min(this.orientationHelper.getDecoratedMeasurementInOther(childView) - otherDecor, 0));
                    if(otherDiff < 0) {
                        this.coordinate = this.coordinate + Math.min(distanceToChildEnd, -otherDiff);
                    }
                }
            } else {
                int secondaryDecor = this.orientationHelper.getDecoratedMeasurementInOther(childView);
                int secondaryDiff = secondaryDecor - this.orientationHelper.getStartAfterPadding();
                this.coordinate = secondaryDecor;
                // Only a child beyond the padded start is pulled back; for example, decor 50 with
                // start 10 gives a diff of 40, and an otherDecor of -15 moves the coordinate to
                // 50-15 = 35.
                if(secondaryDiff > 0) {
                    int childEnd = this.orientationHelper.getDecoratedEnd(childView) + secondaryDecor;
                    int previousEndMargin = this.orientationHelper.getEndAfterPadding() - origTotalSpace - this.orientationHelper.getDecoratedStart(childView);
                    int otherDecor = this.orientationHelper.getEndAfterPadding() - Math.min(0, previousEndMargin) - childEnd;
                    if(otherDecor < 0) {
                        this.coordinate = this.coordinate - Math.min(secondaryDiff, -otherDecor);
                    }
                }


            }
        }
    }

    @Override
    public final String toString() {
        return "AnchorInfo{mPosition=" + this.position + ", mCoordinate=" + this.coordinate + ", mLayoutFromEnd=" + this.layoutFromEnd + ", mValid=" + this.valid + "}";
    }
}
