package unnamed;

import android.view.View;

/**
 * Long click on a colour cell of ColorGridAdapter (kind 0, the only kind its callers make): shows
 * the cell panel's hint and consumes the click.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ColorViewHolder holder;
    public final int kind;

    public ItemLongClickListener(ColorViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.holder.panel.showHint();
        return true;
    }
}
