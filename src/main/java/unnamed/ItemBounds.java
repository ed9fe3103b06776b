/*
 * Records the left and top of a ViewHolder's item view; right and bottom are read but not stored.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemBounds {
    public int left;
    public int top;

    public final void capturePosition(RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        this.left = view.getLeft();
        this.top = view.getTop();
        view.getRight();
        view.getBottom();
    }
}
