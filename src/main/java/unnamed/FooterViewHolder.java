package unnamed;

import android.view.View;

/**
 * Loading row of the weather settings list (list_progress_item): a spinner while the stations
 * load; the layout shows it as it is, so binding fills nothing.
 */
public final class FooterViewHolder extends ItemViewHolderBase {
    public FooterViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(int position, SelectableItem item) {
        this.itemView.setVisibility(View.VISIBLE);
    }
}
