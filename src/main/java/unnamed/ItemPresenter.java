package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes and binds the views of one kind of item (the leanback Presenter copy, under the member
 * names MultiTypeAdapter calls). An {@link ItemProvider} picks the presenter for each item.
 */
public abstract class ItemPresenter {

    /** Creates the view for an item of this presenter's kind. */
    public abstract ItemView createItemView(ViewGroup parent);

    /** Shows item in a view this presenter made. */
    public abstract void bind(ItemView itemView, Object item);

    /** Releases what bind set up, before the view is reused for another item. */
    public abstract void recycleView(ItemView itemView);

    /** Called when the view is attached to the window; nothing to do by default. */
    public void attachView(ItemView itemView) {
    }

    /**
     * Called when the view leaves the window: as leanback's Presenter does, view animations that
     * are still running are cancelled, so a detached view is not left half animated.
     */
    public void detachView(ItemView itemView) {
        cancelAnimations(itemView.view);
    }

    public static void cancelAnimations(View view) {
        if (view == null || !view.hasTransientState()) {
            return;
        }
        view.animate().cancel();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount() && view.hasTransientState(); i++) {
                cancelAnimations(group.getChildAt(i));
            }
        }
    }
}
