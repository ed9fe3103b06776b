package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder of a choice list whose subclasses fill it for the item at a position; the base
 * bind holds no per-item state and only checks that the item is there (as ViewWrapper does).
 */
public abstract class BaseItemHolder<T extends SelectableItem> extends RecyclerView.ViewHolder {
    public BaseItemHolder(View view) {
        super(view);
    }

    public void bind(int position, T item) {
        item.getClass();
    }
}
