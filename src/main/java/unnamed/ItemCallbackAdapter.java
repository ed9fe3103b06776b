package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The drag and swipe callback of the location search list: a drag moves an item (the holder's
 * store, a two-argument function, gets the from and to positions) and a swipe either way removes
 * one (the holder's extra gets its position). The holder's code keeps the dragged position, -1
 * while none is dragged.
 */
public final class ItemCallbackAdapter extends ItemTouchHelper.SimpleCallback {
    public final ActivityResultController holder;

    public ItemCallbackAdapter(ActivityResultController holder) {
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.holder = holder;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        this.holder.code = to;
        ((BinaryFunction) this.holder.store).invoke(from, to);
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        ((ScopeInitializer) this.holder.extra).invoke(viewHolder.getAdapterPosition());
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        this.holder.code = -1;
    }
}
