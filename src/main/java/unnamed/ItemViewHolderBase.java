package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder of the weather settings lists (MixedListAdapter): bind fills it for the row at a
 * position.
 */
public abstract class ItemViewHolderBase extends RecyclerView.ViewHolder {
    public ItemViewHolderBase(View view) {
        super(view);
    }

    public abstract void bind(int position, SelectableItem item);
}
