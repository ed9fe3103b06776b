package unnamed;

import android.view.View;

/**
 * View holder base; subclasses bind a category item along with a child count.
 */
public abstract class ListItemHolder extends BaseViewHolder {
    public abstract void bind(int childCount, ItemCategory categoryViewItem);

    /** The holder's row type in its adapter. */
    public abstract int getViewType();

    public ListItemHolder(View view) {
        super(view);
    }
}
