/*
 * Adapter listener whose variant picks both the behaviour and the expected host type. Variant 0
 * expects a GridFragment and wires click and layout listeners when a view is created. Any other
 * variant expects a GridFragment2 and sets up rows on creation, and variant 1 also syncs rows on
 * attach and resets selection on detach and recycle. The host cast throws ClassCastException if
 * the variant and the host type do not match. The registration and binding callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class FragmentHolder3 extends AdapterListener {

  public final int variant;

  public final BaseGridFragment host;

  public FragmentHolder3(BaseGridFragment host, int i) {
    super();
    this.variant = i;
    this.host = host;
  }

  private final void releaseHolder() {
  }

  private final void resetState() {
  }

  @Override  // unnamed.AdapterListener
  public void onTypeRegistered() {
    int variant = this.variant;
  }

  @Override  // unnamed.AdapterListener
  public void onViewAttached(ViewHolderItem viewHolderItem) {
    // Only variant 1 reacts here, and it does so on each attach. A row that comes back into view
    // therefore takes the fragment's current values, not those from its last attach.
    switch (this.variant) {
      case 1:
        GridFragment2 gridFragment2 = (GridFragment2) this.host;
        boolean isSelectable = gridFragment2.isSelectable;
        RowPresenter rowPresenter = (RowPresenter) viewHolderItem.type;
        ItemView itemViewHolder = viewHolderItem.itemContent;
        rowPresenter.getClass();
        // RowsSupportFragment's onAttachedToWindow: the row's expanded flag, entrance state and
        // freeze follow the rows fragment (isSelectable = mExpand, hasWindowAlignment =
        // mAfterEntranceTransition, isEntranceActive = mFreezeRows).
        ColorFractionViewHolder rowViewHolder = RowPresenter.getRowViewHolder(itemViewHolder);
        rowViewHolder.expanded = isSelectable;
        rowPresenter.onExpandedChanged(rowViewHolder, isSelectable);
        RowPresenter rowPresenter2 = (RowPresenter) viewHolderItem.type;
        rowPresenter2.getClass();
        ColorFractionViewHolder rowViewHolder2 = RowPresenter.getRowViewHolder(itemViewHolder);
        rowPresenter2.onSelectedVisibility(rowViewHolder2, gridFragment2.hasWindowAlignment);
        rowPresenter2.setScrollable(rowViewHolder2, gridFragment2.entranceState);
    }
  }

  @Override  // unnamed.AdapterListener
  public void onViewBound(ViewHolderItem viewHolderItem) {
    int variant = this.variant;
  }

  @Override  // unnamed.AdapterListener
  public final void onViewCreated(ViewHolderItem viewHolderItem) {
    int i = this.variant;
    BaseGridFragment host = this.host;
    switch (i) {
      case 0:
        View view = viewHolderItem.itemContent.view;
        view.setOnClickListener(new DispatchClickListener(2, this, viewHolderItem));
        // With an itemBridge present, the shared layout listener goes on the outer itemView;
        // otherwise it goes on the content view. In both cases the same GridFragment.SHARED_STATE
        // instance is added, so one listener serves all rows.
        if (((GridFragment) host).itemBridge != null) {
          View itemView = viewHolderItem.itemView;
          itemView.addOnLayoutChangeListener(GridFragment.SHARED_STATE);
          return;
        }
        view.addOnLayoutChangeListener(GridFragment.SHARED_STATE);
        return;
      // Every variant other than 0 lands here, including 1, so a variant-1 listener both sets up
      // rows here and syncs them in the attach, detach and recycle callbacks.
      default:
        ItemPresenter presenter = viewHolderItem.type;
        GridFragment2 gridFragment2 = (GridFragment2) host;
        ViewGroup containerView = gridFragment2.gridView;
        if (containerView != null) {
          containerView.setClipChildren(false);
        }
        ItemView itemViewHolder = viewHolderItem.itemContent;
        RowPresenter rowPresenter = (RowPresenter)presenter;
        rowPresenter.getClass();
        ColorFractionViewHolder itemVh = RowPresenter.getRowViewHolder(itemViewHolder);
        // A list row (setupSharedViewPool): its card grid shares the rows' recycled view pool.
        if (itemVh instanceof GridViewHolder) {
          GridViewHolder presenterState = (GridViewHolder) itemVh;
          RecyclerView rowContainer = presenterState.gridView;
          RecyclerView.RecycledViewPool viewPool = gridFragment2.sharedPool;
          // The first list row created seeds the fragment's shared pool with its own
          // RecyclerView's pool, and every later row adopts that pool. As a result, all rows' card
          // grids recycle views from one pool.
          if (viewPool == null) {
            gridFragment2.sharedPool = rowContainer.getRecycledViewPool();
          } else {
            rowContainer.setRecycledViewPool(viewPool);
          }
          MultiTypeAdapter rowAdapter = presenterState.adapter;
          ArrayList viewTypes = gridFragment2.sharedTypes;
          // The same first-wins rule shares one types list across the row adapters, so view types
          // stay consistent for views taken from the shared pool.
          if (viewTypes == null) {
            gridFragment2.sharedTypes = rowAdapter.types;
          } else {
            rowAdapter.types = viewTypes;
          }
        }
        gridFragment2.isSetUp = true;
        viewHolderItem.animatorHolder = new AnimatorHolder(gridFragment2, viewHolderItem);
        // Each new row starts unselected and gets a fresh AnimatorHolder bound to this fragment
        // and this holder.
        GridFragment2.setRowSelected(viewHolderItem, false, true);
        rowPresenter.getClass();
        ColorFractionViewHolder rowViewHolder = RowPresenter.getRowViewHolder(itemViewHolder);
        // The row holder copies the fragment's presenterSelector and itemBridge at creation.
        // Reassigning those fields later does not reach rows that already exist.
        rowViewHolder.listener = gridFragment2.presenterSelector;
        rowViewHolder.animator = gridFragment2.itemBridge;
    }
  }

  @Override  // unnamed.AdapterListener
  public void onViewDetached(ViewHolderItem viewHolderItem) {
    switch (variant) {
      case 1:
        GridFragment2 gridFragment2 = (GridFragment2) this.host;
        ViewHolderItem selectedRow = gridFragment2.selectedRow;
        // Only the currently selected row is cleared; detaching any other row leaves selectedRow
        // unchanged.
        if (selectedRow == viewHolderItem) {
          GridFragment2.setRowSelected(selectedRow, false, true);
          gridFragment2.selectedRow = null;
        }
    }
  }

  @Override  // unnamed.AdapterListener
  public void onViewRecycled(ViewHolderItem viewHolderItem) {
    switch (variant) {
      case 1:
        // A recycled (unbound) row is reset to unselected.
        GridFragment2.setRowSelected(viewHolderItem, false, true);
        return;
    }
  }
}
