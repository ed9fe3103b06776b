/*
 * A list row that reports view type 6 and binds nothing; bind only rejects a null item through
 * getClass.
 */
package unnamed;

import android.view.View;

public final class PlaceholderViewHolder extends ListItemHolder {
    @Override
    public final int getViewType() {
        return 6;
    }

    @Override
    public final void bind(int position, ItemCategory item) {
        item.getClass();
    }

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
