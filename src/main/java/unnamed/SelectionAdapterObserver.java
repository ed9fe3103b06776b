/*
 * Reapplies the owner's selected position on its grid view whenever the adapter reports a full
 * change or an insertion. While selectionPending is set, the first such event clears it and
 * unregisters this observer, making it one-shot. Otherwise it stays registered and reapplies the
 * selection on every such event. The two callbacks behave identically.
 */
package unnamed;

public final class SelectionAdapterObserver extends androidx.recyclerview.widget.RecyclerView.AdapterDataObserver {
    public final BaseGridFragment owner;
    public boolean selectionPending;

    public SelectionAdapterObserver(BaseGridFragment owner) {
        this.owner = owner;
        this.selectionPending = false;
    }

    @Override
    public void onChanged() {
        if (this.selectionPending) {
            this.selectionPending = false;
            this.owner.adapter.unregisterAdapterDataObserver(this);
        }
        androidx.leanback.widget.VerticalGridView v = this.owner.gridView;
        // The grid view may be null, in which case the selection is skipped.
        if (v != null) {
            v.setSelectedPosition(this.owner.selectedPosition);
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        if (this.selectionPending) {
            this.selectionPending = false;
            this.owner.adapter.unregisterAdapterDataObserver(this);
        }
        androidx.leanback.widget.VerticalGridView v = this.owner.gridView;
        if (v != null) {
            v.setSelectedPosition(this.owner.selectedPosition);
        }
    }
}
