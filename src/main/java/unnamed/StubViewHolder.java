package unnamed;

import android.view.View;

/**
 * The holder of a stub item in the landscape organizer's list (a place for a landscape not loaded
 * yet): its view shows nothing, and a click goes to the item callbacks as any item's does.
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
    }
}
