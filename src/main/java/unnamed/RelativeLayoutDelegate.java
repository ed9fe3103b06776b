package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * The presenter of a row that shows nothing (leanback's InvisibleRowPresenter, which
 * BrowseSupportFragment adds to the rows' presenters): an empty zero-sized layout, no header.
 */
public final class RelativeLayoutDelegate extends RowPresenter {

    public RelativeLayoutDelegate() {
        this.headerPresenter = null;
    }

    @Override
    public final ColorFractionViewHolder createViewHolder(ViewGroup parent) {
        View view = new RelativeLayout(parent.getContext());
        // The view starts with zero width and height until the parent lays it out.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);
        view.setLayoutParams(layoutParams);
        return new ColorFractionViewHolder(view);
    }
}
