package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Variant 0 expects a GridFragment host and any other variant a GridFragment2. Bind, unbind and
 * attach act only for variant 1. A mismatched host fails the cast.
 */
public final class FragmentHolder3 extends AnalyticsHolder {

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

  @Override  // unnamed.AnalyticsHolder
  public void onAdded() {
    int variant = this.variant;
  }

  @Override  // unnamed.AnalyticsHolder
  public void onBind(ViewHolderItem viewHolderItem) {
    // Reapplies the host's selectable, window-alignment and entrance state on each bind.
    switch (this.variant) {
      case 1:
        GridFragment2 gridFragment2 = (GridFragment2) this.host;
        boolean isSelectable = gridFragment2.isSelectable;
        RowPresenter rowPresenter = (RowPresenter) viewHolderItem.presenter;
        ItemViewHolder itemViewHolder = viewHolderItem.viewHolder;
        rowPresenter.getClass();
        PresenterViewHolder rowViewHolder = RowPresenter.getRowViewHolder(itemViewHolder);
        rowViewHolder.selected = isSelectable;
        rowPresenter.applySelected(rowViewHolder, isSelectable);
        RowPresenter rowPresenter2 = (RowPresenter) viewHolderItem.presenter;
        rowPresenter2.getClass();
        PresenterViewHolder rowViewHolder2 = RowPresenter.getRowViewHolder(itemViewHolder);
        rowPresenter2.applyWindowAlignment(rowViewHolder2, gridFragment2.hasWindowAlignment);
        rowPresenter2.applyEntranceActive(rowViewHolder2, gridFragment2.isEntranceActive);
    }
  }

  @Override  // unnamed.AnalyticsHolder
  public void onRemoved() {
    int variant = this.variant;
  }

  @Override  // unnamed.AnalyticsHolder
  public final void onCreate(ViewHolderItem viewHolderItem) {
    int i = this.variant;
    BaseGridFragment host = this.host;
    switch (i) {
      case 0:
        View view = viewHolderItem.viewHolder.view;
        view.setOnClickListener(new DispatchClickListener(2, this, viewHolderItem));
        // With an itemBridge the layout listener goes on itemView, otherwise on the holder's view.
        // The click listener always goes on the holder's view.
        if (((GridFragment) host).itemBridge != null) {
          View itemView = viewHolderItem.itemView;
          itemView.addOnLayoutChangeListener(GridFragment.SHARED_STATE);
          return;
        }
        view.addOnLayoutChangeListener(GridFragment.SHARED_STATE);
        return;
      default:
        ItemPresenter presenter = viewHolderItem.presenter;
        GridFragment2 gridFragment2 = (GridFragment2) host;
        ViewGroup containerView = gridFragment2.container;
        if (containerView != null) {
          containerView.setClipChildren(false);
        }
        ItemViewHolder itemViewHolder = viewHolderItem.viewHolder;
        RowPresenter rowPresenter = (RowPresenter)presenter;
        rowPresenter.getClass();
        PresenterViewHolder itemVh = RowPresenter.getRowViewHolder(itemViewHolder);
        if (itemVh instanceof PresenterState) {
          PresenterState presenterState = (PresenterState) itemVh;
          RecyclerView rowContainer = presenterState.rowsView;
          ObjectPoolRegistry viewPool = gridFragment2.sharedPool;
          // The first row's recycled view pool becomes shared, and every later row adopts it.
          if (viewPool == null) {
            gridFragment2.sharedPool = rowContainer.getRecycledViewPool();
          } else {
            rowContainer.setRecycledViewPool(viewPool);
          }
          MultiTypeAdapter rowAdapter = presenterState.rowAdapter;
          ArrayList viewTypes = gridFragment2.sharedTypes;
          // The view-type list is shared the same way: the first row supplies it and later rows
          // adopt it.
          if (viewTypes == null) {
            gridFragment2.sharedTypes = rowAdapter.types;
          } else {
            rowAdapter.types = viewTypes;
          }
        }
        gridFragment2.isSetUp = true;
        viewHolderItem.callback = new SelectionCallback(gridFragment2, viewHolderItem);
        // Every new row starts unselected.
        GridFragment2.setRowSelected(viewHolderItem, false, true);
        rowPresenter.getClass();
        PresenterViewHolder rowViewHolder = RowPresenter.getRowViewHolder(itemViewHolder);
        rowViewHolder.colorInfo = gridFragment2.presenterSelector;
        rowViewHolder.animator = gridFragment2.itemBridge;
    }
  }

  @Override  // unnamed.AnalyticsHolder
  public void onUnbind(ViewHolderItem viewHolderItem) {
    switch (variant) {
      case 1:
        GridFragment2 gridFragment2 = (GridFragment2) this.host;
        ViewHolderItem selectedRow = gridFragment2.selectedRow;
        // Unbinding the selected row clears the selection so the host keeps no stale row.
        if (selectedRow == viewHolderItem) {
          GridFragment2.setRowSelected(selectedRow, false, true);
          gridFragment2.selectedRow = null;
        }
    }
  }

  @Override  // unnamed.AnalyticsHolder
  public void onViewAttached(ViewHolderItem viewHolderItem) {
    switch (variant) {
      case 1:
        // An attached row is reset to unselected.
        GridFragment2.setRowSelected(viewHolderItem, false, true);
        return;
    }
  }
}
