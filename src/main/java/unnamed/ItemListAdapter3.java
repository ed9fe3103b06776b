/*
 * Supplies a RecyclerView with itemCount rows, each inflated from one fixed layout into an
 * ItemViewHolder; binding sets no data, so rows differ only by position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ItemListAdapter3 extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public int itemCount;

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final long getItemId(int i) {
        // The position itself serves as the item id.
        return i;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder oVar, int i) {
        ((ItemViewHolder) oVar).getClass();
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558778, viewGroup, false);
        inflate.getClass();
        return new ItemViewHolder(inflate);
    }
}
