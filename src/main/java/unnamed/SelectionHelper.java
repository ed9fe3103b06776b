/*
 * Focus highlight for views. Focus marks the view selected and animates its zoom through one
 * ScaleFocusAnimator per view, kept in the view's tag so later calls reuse it.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import yo.app.R;

public class SelectionHelper implements ViewListener {
    public int style;

    public SelectionHelper(int i) {
        this.style = i;
    }

    public SelectionHelper() {
    }

    /** onItemFocused (FocusHandler and ViewListener are both the leanback FocusHighlightHandler copy). */
    @Override
    public void onVisibilityChanged(View view, boolean z) {
        view.setSelected(z);
        getTagHolder(view).animateTo(z, false);
    }

    /** onInitializeView. */
    @Override
    public void onViewDetached(View view) {
        getTagHolder(view).animateTo(false, true);
    }

    public ScaleFocusAnimator getTagHolder(View view) {
        // A cached animator is reused, so each view keeps one animator and its animation state
        // across calls.
        ScaleFocusAnimator scaleFocusAnimator = (ScaleFocusAnimator) view.getTag(R.id.selection_helper);
        if (scaleFocusAnimator != null) {
            return scaleFocusAnimator;
        }
        Resources resources = view.getResources();
        int i = this.style;
        // Style 0 means no zoom (1.0). Styles 1–4 read the small, medium, large and xsmall
        // leanback zoom fractions.
        ScaleFocusAnimator scaleFocusAnimator2 = new ScaleFocusAnimator(150, i == 0 ? 1.0f : resources.getFraction(i != 1 ? i != 2 ? i != 3 ? i != 4 ? 0 : R.fraction.lb_focus_zoom_factor_xsmall : R.fraction.lb_focus_zoom_factor_large : R.fraction.lb_focus_zoom_factor_medium : R.fraction.lb_focus_zoom_factor_small, 1, 1), view);
        view.setTag(R.id.selection_helper, scaleFocusAnimator2);
        return scaleFocusAnimator2;
    }
}
