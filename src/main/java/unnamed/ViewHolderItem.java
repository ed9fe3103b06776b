package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of a {@link MultiTypeAdapter} (the leanback ItemBridgeAdapter.ViewHolder copy): the
 * presenter that made it (type), the presenter's view (itemContent), the bound item, and the focus
 * listener that reports focus to the adapter's focus highlight before any listener the view had.
 */
public class ViewHolderItem extends RecyclerView.ViewHolder {
    public final ItemPresenter type;
    public final ItemView itemContent;
    public final FocusListener focusListener;
    public Object item;
    /** The rows fragment's per-row select animation (ItemBridgeAdapter.ViewHolder's extra object). */
    public AnimatorHolder animatorHolder;

    public ViewHolderItem(MultiTypeAdapter adapter, ItemPresenter type, View view, ItemView itemContent) {
        super(view);
        this.focusListener = new FocusListener(adapter);
        this.type = type;
        this.itemContent = itemContent;
    }
}
