package unnamed;

import android.view.View;

/**
 * The view an {@link ItemPresenter} made for one item (the leanback Presenter.ViewHolder copy).
 * MultiTypeAdapter wraps it in its row holder and hands it back to the presenter to bind, attach,
 * detach and recycle.
 */
public class ItemView {
    public final View view;

    public ItemView(View view) {
        this.view = view;
    }
}
