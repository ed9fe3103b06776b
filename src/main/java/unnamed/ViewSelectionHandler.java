package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import yo.app.R;

/**
 * Focus highlight of the header rows (leanback FocusHighlightHelper.HeaderItemFocusHighlight):
 * a focused row is marked selected and zoomed by the header select scale over the header select
 * duration (leanback's dimens). Each row keeps its animator
 * in its lb_focus_animator tag. It is a {@link ViewListener} (the FocusHighlightHandler copy):
 * onVisibilityChanged is onItemFocused, onViewDetached is onInitializeView.
 */
public final class ViewSelectionHandler implements ViewListener {
    public boolean initialized;
    public float selectScale;
    public int duration;

    public final void lazyInit(View view) {
        if (this.initialized) {
            return;
        }
        Resources res = view.getResources();
        TypedValue value = new TypedValue();
        res.getValue(R.dimen.lb_browse_header_select_scale, value, true);
        this.selectScale = value.getFloat();
        res.getValue(R.dimen.lb_browse_header_select_duration, value, true);
        this.duration = value.data;
        this.initialized = true;
    }

    /** onItemFocused. */
    @Override
    public final void onVisibilityChanged(View view, boolean hasFocus) {
        lazyInit(view);
        view.setSelected(hasFocus);
        ScaleFocusAnimator animator = (ScaleFocusAnimator) view.getTag(R.id.lb_focus_animator);
        if (animator == null) {
            ProgressAnimationDrawable headerAnimator = new ProgressAnimationDrawable(this.duration, this.selectScale, view);
            // As leanback's HeaderFocusAnimator: the row's holder, found through the RecyclerView
            // the row sits in, lets the animator pass the focus level to the row's presenter.
            ViewParent parent = view.getParent();
            while (parent != null && !(parent instanceof RecyclerView)) {
                parent = parent.getParent();
            }
            if (parent != null) {
                headerAnimator.stateHolder = (ViewHolderItem) ((RecyclerView) parent).getChildViewHolder(view);
            }
            animator = headerAnimator;
            view.setTag(R.id.lb_focus_animator, animator);
        }
        animator.animateTo(hasFocus, false);
    }

    /** onInitializeView: header rows need no set-up. */
    @Override
    public final void onViewDetached(View view) {
    }
}
