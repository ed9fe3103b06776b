package unnamed;

import android.view.View;

/**
 * View holder base; subclasses bind a category item along with a child count.
 */
public abstract class ListItemHolder extends BaseViewHolder {
    public abstract void bind(int childCount, ItemCategory categoryViewItem);

    public ListItemHolder(View view) {
        super(view);
    }
}
