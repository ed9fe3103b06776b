/*
 * Zero-sized ViewGroup that lends a bounded pool of PooledView children to Refreshable owners.
 * obtainView returns the view already bound to an owner. Failing that, it takes the first recycled
 * view, then a new child while the pool is still growing, then the child at the rotating nextIndex
 * after unbinding its old owner. viewCache keeps both directions of each binding, and both are
 * updated together. Measuring always reports 0 by 0, and layout and layout requests do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ViewPoolLayout extends ViewGroup {

  /**
   * Upper bound on the rotation of nextIndex; with 5, children 0 to 4 are handed out.
   */
  public final int maxViews;
  public final ArrayList views;
  public final ArrayList recycledViews;
  public final LayerOwnerMap viewCache;
  /**
   * Next pool slot to create or take over; it starts at 1 because the constructor fills slot 0.
   */
  public int nextIndex;

  public ViewPoolLayout(final Context context) {
    super(context);
    this.maxViews = 5;
    this.views = new ArrayList();
    this.recycledViews = new ArrayList();
    this.viewCache = new LayerOwnerMap();
    // Children are not clipped to this group's bounds, which measure as zero.
    this.setClipChildren(false);
    final PooledView newView = new PooledView(context);
    this.addView(newView);
    this.views.add(newView);
    this.recycledViews.add(newView);
    this.nextIndex = 1;
    this.setTag(2131362356, Boolean.TRUE);
  }

  @Override
  public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    this.setMeasuredDimension(0, 0);
  }
  @Override
  public final void onLayout(
    final boolean isChanged,
    final int leftPosition,
    final int topPosition,
    final int rightPosition,
    final int bottomPosition
  ) {
  }
  @Override
  public final void requestLayout() {
  }

  public final PooledView obtainView(final Refreshable item) {
    final LayerOwnerMap cache = this.viewCache;
    final LinkedHashMap taggedViews = cache.layersByOwner;
    // layersByOwner is read under two names, and both refer to the same owner-to-view map.
    final LinkedHashMap liveViews = cache.layersByOwner;
    final LinkedHashMap viewMapping = cache.ownersByLayer;
    final PooledView cachedView = (PooledView) taggedViews.get(item);
    if (cachedView != null) {
      return cachedView;
    }

    final ArrayList recycledViews = this.recycledViews;
    // A recycled view is used before any new one is made, and taking it does not move nextIndex.
    PooledView view = (PooledView) (recycledViews.isEmpty() ? null : recycledViews.remove(0));

    if (view == null) {
      final ArrayList views = this.views;
      // The pool grows while nextIndex is past the last child. For example, with one child and
      // nextIndex at 1, a new view becomes child 1 and nextIndex moves to 2.
      if (this.nextIndex > ArrayExtensions.lastIndex(views)) {
        view = new PooledView(this.getContext());
        this.addView(view);
        views.add(view);
      } else {
        // take the pooled view at the current index and unbind its previous item
        view = (PooledView) views.get(this.nextIndex);
        // Unbinding refreshes the old owner, removes both map entries and resets the view before
        // it is reused.
        final Refreshable previous = (Refreshable) viewMapping.get(view);
        if (previous != null) {
          previous.refresh();
          final PooledView previousView = (PooledView) liveViews.get(previous);
          if (previousView != null) {
            viewMapping.remove(previousView);
          }
          liveViews.remove(previous);
          view.reset();
        }
      }

      // advance the pointer
      if (this.nextIndex < (maxViews - 1)) {
        this.nextIndex += 1;
      } else {
        this.nextIndex = 0;
      }
    }

    // Both maps are written here so that lookups by owner and by view stay consistent.
    liveViews.put(item, view);
    viewMapping.put(view, item);

    return view;
  }

  /** The layer for owner: the view already bound to it, else a recycled or the next pooled one. */
  public final ComposeLayer obtain(final Refreshable owner) {
    return obtainView(owner);
  }
}
