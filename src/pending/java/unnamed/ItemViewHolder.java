package unnamed;

import android.view.View;

/**
 * Holds only the item view, with no extra state.
 */
public final class ItemViewHolder extends androidx.recyclerview.widget.o {
    public ItemViewHolder(View view) {
        super(view);
    }
}
