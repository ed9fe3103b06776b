/*
 * Base RecyclerView view holder whose subclasses report an item type.
 */
package unnamed;

import android.view.View;

public abstract class ItemViewHolder3 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ItemViewHolder3(View itemView) {
        super(itemView);
    }

    public abstract int getItemType();
}
