package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A landscape thumbnail row of a category's item list (ItemsAdapter): bind shows one item of the
 * category at its adapter position.
 */
public abstract class BaseItemViewHolder extends RecyclerView.ViewHolder {
    public BaseItemViewHolder(View view) {
        super(view);
    }

    public abstract void bind(int position, ItemCategory category, LandscapeViewItem item);
}
