/*
 * Handles focus changes in one of two modes, fixed by the constructor. In mode 0 it works for a
 * ParentGroup: extra remembers the focused child view, and when that view loses focus its view
 * holder plays animateSelection(false) and extra is cleared. In mode 1 it works for a
 * MultiTypeAdapter: the change goes to the adapter's viewListener and then to a chained listener
 * kept in extra.
 */
package unnamed;

import android.view.View;

public final class FocusListener implements View.OnFocusChangeListener {
    public Object extra;
    public final int mode;
    public final androidx.recyclerview.widget.RecyclerView.Adapter adapter;

    public FocusListener(MultiTypeAdapter multiTypeAdapter) {
        this.mode = 1;
        this.adapter = multiTypeAdapter;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = this.mode;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        switch (i) {
            case 0:
                ParentGroup parentGroup = (ParentGroup) adapter;
                // Without a RecyclerView no view holder can be looked up, so the change is
                // ignored.
                if (parentGroup.getRecyclerView() == null) {
                    return;
                }
                ItemHolder2 childViewHolder = (ItemHolder2) parentGroup.getRecyclerView().getChildViewHolder(view);
                if (hasFocus) {
                    // Only the view that most recently gained focus is remembered, so only its
                    // loss triggers the unpressed animation.
                    this.extra = view;
                    ItemState itemState = childViewHolder.itemState;
                } else if (((View) this.extra) == view) {
                    // the stylist's onAnimateItemPressedCancelled: the unpressed animation
                    childViewHolder.animateSelection(false);
                    this.extra = null;
                }
                return;
            default:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) adapter;
                // When the adapter has a viewCreator, the focused view's parent is reported
                // instead of the view itself.
                if (multiTypeAdapter.viewCreator != null) {
                    view = (View) view.getParent();
                }
                ViewListener viewListener = multiTypeAdapter.viewListener;
                if (viewListener != null) {
                    viewListener.onVisibilityChanged(view, hasFocus); // FocusHighlightHandler.onItemFocused
                }
                // In mode 1, extra is read as a chained listener; when it is null, nothing more
                // happens.
                View.OnFocusChangeListener onFocusChangeListener = (View.OnFocusChangeListener) this.extra;
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(view, hasFocus);
                    return;
                }
                return;
        }
    }

    /** Kind 0: the guided actions' focus listener; owner is the guided step (its focus listener). */
    public FocusListener(ParentGroup parentGroup, androidx.leanback.app.GuidedStepSupportFragment owner) {
        this.mode = 0;
        this.adapter = parentGroup;
    }
}
