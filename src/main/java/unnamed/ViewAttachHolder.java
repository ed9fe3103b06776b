/*
 * Item view that puts a holder's view into a foreground layout and links the holder back to itself
 * as adapter. If the holder has a presenter, the presenter's view goes first in the layout's
 * parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewAttachHolder extends ItemView {
    public final ColorFractionViewHolder holder;

    public ViewAttachHolder(ForegroundLinearLayout layout, ColorFractionViewHolder holder) {
        super(layout);
        View view = holder.view;
        layout.addView(view);
        ItemView presenter = holder.presenter;
        if (presenter != null) {
            view = presenter.view;
            ViewGroup container = layout.parent;
            // The index check keeps the presenter view from being added to the same parent twice.
            if (container.indexOfChild(view) < 0) {
                container.addView(view, 0);
            }
        }

        this.holder = holder;
        holder.adapter = this;
    }
}
