package unnamed;

import android.view.View;

/**
 * The holder of a stub item in the landscape organizer's list (a place for a landscape not loaded
 * yet): its view shows nothing, and a click goes to the item callbacks as any item's does. A stub
 * that needs loading (a landscape of the author's or recent store, listed but not read) starts its
 * store's load when bound; the loaded item takes its place (SelectionCallback: kind 1 for the
 * author's items, 3 for the recent ones).
 */
public final class StubViewHolder extends BaseItemViewHolder {
    public final LandscapeItemCallbacks callbacks;

    public StubViewHolder(View view, LandscapeItemCallbacks callbacks) {
        super(view);
        this.callbacks = callbacks;
    }

    @Override
    public final void bind(final int position, ItemCategory category, final LandscapeViewItem item) {
        this.itemView.setOnClickListener(v -> this.callbacks.onItemClick(position, item));
        if (item.needsLoading && "author".equals(item.category)) {
            LandscapeRepository2.store().loadViewItemInfoAsync(item, new SelectionCallback(LandscapeRepository2.items.indexOf(item), 1));
        } else if (item.needsLoading && "recent".equals(item.category)) {
            ((LandscapeRepository) RecentItemsProvider.store.getValue()).loadViewItemInfoAsync(item, new SelectionCallback(RecentItemsProvider.items.indexOf(item), 3));
        }
    }
}
