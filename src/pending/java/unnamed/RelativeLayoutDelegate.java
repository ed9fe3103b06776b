package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class RelativeLayoutDelegate extends ItemPresenter {

    @Override
    public final PresenterViewHolder createViewHolder(ViewGroup parent) {
        View view = new RelativeLayout(parent.getContext());
        // The view starts with zero width and height until the parent lays it out.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);
        view.setLayoutParams(layoutParams);
        return new PresenterViewHolder(view);
    }
}
