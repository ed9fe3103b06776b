/*
 * Forwards the host's dialog-style callbacks to a GridFragment2, casting the stored host each
 * time, so it must only wrap that fragment type. Most callbacks delegate directly. The visibility
 * and shown callbacks act on the fragment's vertical grid when it exists.
 */
package unnamed;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

public final class VerticalGridAdapter extends TickerDialogHost {
    public VerticalGridAdapter(androidx.fragment.app.Fragment fragment) {
        super(fragment);
    }

    @Override // unnamed.TickerDialogHost
    public final void onVisibilityChanged(boolean z) {
        GridFragment2 fragment = (GridFragment2) this.host;
        // The flag is stored before the loop, and each visible row's presenter is then told the
        // new selected visibility.
        fragment.hasWindowAlignment = z;
        VerticalGridView verticalGridView = fragment.gridView;
        if (verticalGridView != null) {
            int childCount = verticalGridView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                ViewHolderItem itemViewHolder = (ViewHolderItem) verticalGridView.getChildViewHolder(verticalGridView.getChildAt(i));
                RowPresenter presenter = (RowPresenter) itemViewHolder.type;
                ItemView holder = itemViewHolder.itemContent;
                presenter.onSelectedVisibility(RowPresenter.getRowViewHolder(holder), fragment.hasWindowAlignment);
            }
        }
    }

    @Override // unnamed.TickerDialogHost
    public final void clearListeners() {
        ((GridFragment2) this.host).prepareTransition();
    }

    @Override // unnamed.TickerDialogHost
    public final void onHidden() {
        ((GridFragment2) this.host).onEntranceTransitionPrepare();
    }

    @Override // unnamed.TickerDialogHost
    public final void onProgress(int i) {
        ((GridFragment2) this.host).setAlignment(i);
    }

    @Override // unnamed.TickerDialogHost
    public final boolean isDismissable() {
        // Returns true only while the grid exists and is scrolling, since scroll state 0 is
        // RecyclerView's idle state.
        RecyclerView recyclerView = ((GridFragment2) this.host).gridView;
        return recyclerView != null && recyclerView.getScrollState() != 0;
    }

    @Override // unnamed.TickerDialogHost
    public final void onEnabledChanged(boolean z) {
        ((GridFragment2) this.host).setSelectable(z);
    }

    @Override // unnamed.TickerDialogHost
    public final void onShown() {
        BaseGridFragment fragment = (GridFragment2) this.host;
        androidx.leanback.widget.VerticalGridView gridView = fragment.gridView;
        // With a grid present, child pruning is turned off, the layout is frozen and focus search
        // is disabled; without a grid nothing happens.
        if (gridView != null) {
            gridView.setPruneChild(false);
            fragment.gridView.setLayoutFrozen(true);
            fragment.gridView.setFocusSearchDisabled(true);
        }
    }
}
