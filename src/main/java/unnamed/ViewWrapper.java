/*
 * A view holder whose bind only null-checks the item through getClass and writes nothing to the
 * view.
 */
package unnamed;

import android.view.View;

public final class ViewWrapper extends ItemViewHolderBase {
    public ViewWrapper(View itemView) {
        super(itemView);
    }

    @Override // unnamed.BindableViewHolder
    public final void bind(int i, SelectableItem item) {
        item.getClass();
    }
}
