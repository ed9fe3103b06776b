/*
 * Snaps a RecyclerView so that the child nearest the centre of the padded area lines up with that
 * centre. findSnapView and calculateDistanceToFinalSnap measure each child's centre against the
 * container's centre. findTargetSnapPosition picks a fling target from the velocity sign and the
 * children on either side of the centre. Axis helpers are cached and reused until the layout
 * manager changes, and vertical scrolling is checked before horizontal.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CenterSnapHelper extends SnapHelperBase {

    /**
     * Cached helpers, each tied to the layout manager it was built for.
     */
    public OrientedAxisHelper verticalHelper;
    public OrientedAxisHelper horizontalHelper;

    /**
     * Signed distance from the child's centre to the container's centre, positive when the child
     * lies past the centre. For example, start 100, size 50, padding 0 and total space 200 give
     * 125 - 100 = 25. Integer halving drops an odd pixel.
     */
    public static int distanceFromCenter(
            final View view,
            final AxisHelper helper) {
        final int childStart = helper.getChildStart(view);
        final int childSize = helper.getChildSize(view);
        final int halfSize = childSize / 2;
        final int childCenter = childStart + halfSize;
        final int startPadding = helper.getStartPadding();
        final int totalSpace = helper.getTotalSpace();
        final int halfSpace = totalSpace / 2;
        final int containerCenter = startPadding + halfSpace;
        return childCenter - containerCenter;
    }

    public static View findCenterView(
            final RecyclerView.LayoutManager layoutManager,
            final AxisHelper helper) {
        final int childCount = layoutManager.getChildCount();
        View closestChild = null;
        // No attached children means there is nothing to snap to.
        if (childCount == 0) {
            return null;
        }
        final int startPadding = helper.getStartPadding();
        final int center = helper.getTotalSpace() / 2 + startPadding;
        // Ties keep the earlier child, since only a strictly smaller distance replaces the current
        // choice.
        int closestDistance = Integer.MAX_VALUE;
        for (int index = 0; index < childCount; index++) {
            final View child = layoutManager.getChildAt(index);
            final int childStart = helper.getChildStart(child);
            final int distance = Math.abs(helper.getChildSize(child) / 2 + childStart - center);
            if (distance < closestDistance) {
                closestChild = child;
                closestDistance = distance;
            }
        }
        return closestChild;
    }

    @Override
    public final int findTargetSnapPosition(
            final RecyclerView.LayoutManager layoutManager,
            final int velocityX,
            final int velocityY
    ) {
        final int itemCount = layoutManager.getItemCount();
        if (itemCount != 0) {
            AxisHelper helper;
            if (layoutManager.canScrollVertically()) {
                helper = this.getVerticalHelper(layoutManager);
            } else if (layoutManager.canScrollHorizontally()) {
                helper = this.getHorizontalHelper(layoutManager);
            } else {
                helper = null;
            }
            // A layout manager that scrolls in neither direction gives no helper, and the method
            // returns -1.
            if (helper != null) {
                final int childCount = layoutManager.getChildCount();
                // Closest child at or after the center, and closest child at or before it
                View closestAfter = null;
                View closestBefore = null;
                int afterDistance = Integer.MAX_VALUE;
                int beforeDistance = Integer.MIN_VALUE;
                for (int index = 0; index < childCount; index++) {
                    final View child = layoutManager.getChildAt(index);
                    if (child != null) {
                        final int distance = distanceFromCenter(child, helper);
                        // A child exactly at the centre (distance 0) qualifies as both the before
                        // and the after candidate.
                        if (distance <= 0 && distance > beforeDistance) {
                            closestBefore = child;
                            beforeDistance = distance;
                        }
                        if (distance >= 0 && distance < afterDistance) {
                            closestAfter = child;
                            afterDistance = distance;
                        }
                    }
                }
                // Direction follows the velocity on the scrolling axis; a velocity of zero counts
                // as backward.
                final boolean forward = layoutManager.canScrollHorizontally()
                        ? velocityX > 0
                        : velocityY > 0;
                if (forward && closestAfter != null) {
                    return layoutManager.getPosition(closestAfter);
                }
                if (!forward && closestBefore != null) {
                    return layoutManager.getPosition(closestBefore);
                }
                // When no child lies on the side of the fling, the nearest child on the other side
                // is taken and the target steps one item past it.
                View view = closestAfter;
                if (forward) {
                    view = closestBefore;
                }
                if (view != null) {
                    final int position = layoutManager.getPosition(view);
                    final int lastItemCount = layoutManager.getItemCount();
                    boolean reverseLayout = false;
                    // The layout counts as reversed when the scroll vector towards the last item
                    // is negative on either axis.
                    if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
                        final PointF vector = ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager)
                                .computeScrollVectorForPosition(lastItemCount - 1);
                        if (vector != null && (vector.x < 0.0f || vector.y < 0.0f)) {
                            reverseLayout = true;
                        }
                    }
                    // The step is -1 when reverseLayout equals forward, and +1 otherwise. For
                    // example, a forward fling in a normal layout gives +1, and so does a backward
                    // fling in a reversed layout.
                    final int target = position + (reverseLayout == forward ? -1 : 1);
                    // A step that falls outside 0 to itemCount - 1 drops through to -1.
                    if (target >= 0 && target < itemCount) {
                        return target;
                    }
                }
            }
        }
        // -1 means there is no target position.
        return -1;
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(
            final RecyclerView.LayoutManager layoutManager,
            final View view
    ) {
        // Index 0 holds the horizontal distance and index 1 the vertical distance; an axis that
        // cannot scroll stays 0.
        final int[] array = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            array[0] = distanceFromCenter(
                    view,
                    this.getHorizontalHelper(layoutManager)
            );
        } else {
            array[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            array[1] = distanceFromCenter(
                    view,
                    this.getVerticalHelper(layoutManager)
            );
        } else {
            array[1] = 0;
        }
        return array;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.SmoothScroller createScroller(final RecyclerView.LayoutManager layoutManager) {
        // A layout manager that is not a ScrollVectorProvider gets no smooth scroller.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new SnapScroller(this, mRecyclerView.getContext(), 0);
    }

    public final AxisHelper getHorizontalHelper(
            final RecyclerView.LayoutManager layoutManager
    ) {
        final AxisHelper helper = this.horizontalHelper;
        // The cached helper is reused only for the same layout manager; otherwise a new helper,
        // built with 0 for the horizontal axis, replaces it.
        if (helper != null && helper.layoutManager == layoutManager) {
            return helper;
        }
        return this.horizontalHelper =
                new OrientedAxisHelper(layoutManager, 0);
    }

    public final AxisHelper getVerticalHelper(
            final RecyclerView.LayoutManager layoutManager
    ) {
        final AxisHelper helper = this.verticalHelper;
        if (helper != null && helper.layoutManager == layoutManager) {
            return helper;
        }
        return this.verticalHelper =
                new OrientedAxisHelper(layoutManager, 1);
    }

    @Override
    public final View findSnapView(final RecyclerView.LayoutManager layoutManager) {
        // A layout manager that scrolls both ways snaps along the vertical axis only.
        final boolean canScrollVertically = layoutManager.canScrollVertically();

        View view;
        if (canScrollVertically) {
            view = findCenterView(
                    layoutManager,
                    this.getVerticalHelper(layoutManager)
            );
        } else {
            if (!layoutManager.canScrollHorizontally()) {
                return null;
            }
            view = findCenterView(
                    layoutManager,
                    this.getHorizontalHelper(layoutManager)
            );
        }
        return view;
    }
}
