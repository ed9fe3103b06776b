package unnamed;

public final class SelectionAdapterObserver extends androidx.recyclerview.widget.RecyclerView.AdapterDataObserver {
    public final SelectionBinder owner;
    public boolean selectionPending;

    public SelectionAdapterObserver(SelectionBinder owner) {
        this.owner = owner;
        this.selectionPending = false;
    }

    /**
     * The first change after a pending selection unregisters this observer. The owner's selected
     * position is reapplied whenever a list view exists.
     */
    @Override
    public void onChanged() {
        if (this.selectionPending) {
            this.selectionPending = false;
            this.owner.adapter.unregisterAdapterDataObserver(this);
        }
        SelectableListView v = this.owner.listView;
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
        SelectableListView v = this.owner.listView;
        if (v != null) {
            v.setSelectedPosition(this.owner.selectedPosition);
        }
    }
}
