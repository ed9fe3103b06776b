package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function3;

/**
 * A settings list row whose filling is done by a binder function (position, item, view), so one
 * holder class serves the error, group and point rows.
 */
public final class WrappedViewHolder extends ItemViewHolderBase {
    public final Function3 binder;

    public WrappedViewHolder(View view, Function3 binder) {
        super(view);
        this.binder = binder;
    }

    @Override
    public void bind(int position, SelectableItem item) {
        this.binder.invoke(Integer.valueOf(position), item, this.itemView);
    }
}
