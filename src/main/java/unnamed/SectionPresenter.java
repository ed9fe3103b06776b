package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import yo.app.R;

/**
 * Shows a divider row in the headers column (the leanback DividerPresenter copy): the divider
 * layout, nothing to bind.
 */
public final class SectionPresenter extends ItemPresenter {
    @Override
    public ItemView createItemView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lb_divider, parent, false);
        return new ItemView(view);
    }

    @Override
    public void bind(ItemView itemView, Object item) {
    }

    @Override
    public void recycleView(ItemView itemView) {
    }
}
