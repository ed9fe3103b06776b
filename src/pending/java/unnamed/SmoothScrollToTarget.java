/*
 * Scrolls a ListController's RecyclerView smoothly to a target position, then selects and focuses
 * the target view when scrolling stops. onTargetFound asks the list for the offset that brings the
 * found view into its focus position and sets the remaining scroll with a deceleration duration.
 * onStop focuses the target unless hasHandledTarget is set, then clears the list's pending or
 * active scroll reference if it points at this scroller.
 */
package unnamed;

import android.view.View;

public abstract class SmoothScrollToTarget extends androidx.recyclerview.widget.LinearSmoothScroller {

  public final ListController listView;
  public boolean hasHandledTarget;

  public SmoothScrollToTarget(ListController listView) {
    super(listView.recyclerView.getContext());
    this.listView = listView;
  }

  public void focusTargetView() {
    View view = this.findViewByPosition(this.getTargetPosition());
    ListController listCtrl = this.listView;
    if (view != null) {
      if (listCtrl.selectedPosition != this.getTargetPosition()) {
        listCtrl.selectedPosition = this.getTargetPosition();
      }

      if (listCtrl.hasFocus()) {
        // Bit 32 of flags is set only while requestFocus runs; masking with -33 clears exactly
        // that bit again.
        listCtrl.flags = listCtrl.flags | 32;
        view.requestFocus();
        listCtrl.flags = listCtrl.flags & -33;
      }

      listCtrl.onSelectionChanged();
      listCtrl.onLayoutChanged();
    } else {
      // If the target view is not laid out, a non-negative target is jumped to directly with zero
      // offset; a negative target does nothing.
      if (this.getTargetPosition() >= 0) {
        listCtrl.scrollToPositionInternal(this.getTargetPosition(), 0, false);
      }
    }
  }

  @Override
  public final int calculateTimeForScrolling(int dx) {
    int timeForScrolling = super.calculateTimeForScrolling(dx);
    ListController listCtrl = this.listView;
    int maxScrollTime = ((SizeLimits) listCtrl.sizing.limits).size;
    if (maxScrollTime > 0) {
      // Stretches scrolling to at least 30 ms per limits.size pixels. Example: a size of 100 and
      // dx of 500 give a minimum of 150 ms.
      float minDuration = 30.0f / maxScrollTime * dx;
      if (timeForScrolling < minDuration) {
        timeForScrolling = (int) minDuration;
      }
    }

    return timeForScrolling;
  }

  @Override
  public final void onStop() {
    super.onStop();
    if (!this.hasHandledTarget) {
      this.focusTargetView();
    }

    ListController listCtrl = this.listView;
    if (listCtrl.pendingScroll == this) {
      listCtrl.pendingScroll = null;
    }

    if (listCtrl.activeScroll == this) {
      listCtrl.activeScroll = null;
    }
  }

  @Override
  public final void onTargetFound(View view, androidx.recyclerview.widget.RecyclerView.State state, androidx.recyclerview.widget.RecyclerView.SmoothScroller.Action action) {
    int[] outMetrics = ListController.SCRATCH;
    ListController listView = this.listView;
    if (listView.computeFocusOffset(view, null, outMetrics)) {
      boolean isHorizontal = listView.orientation == 0;
      // In a horizontal list (orientation 0) the first output value is the x offset; otherwise the
      // two values swap roles.
      int dx = isHorizontal ? outMetrics[0] : outMetrics[1];
      int dy = isHorizontal ? outMetrics[1] : outMetrics[0];
      int duration = this.calculateTimeForDeceleration((int) Math.sqrt(dx * dx + dy * dy));
      action.update(dx, dy, duration, this.mDecelerateInterpolator);
    }
  }
}
