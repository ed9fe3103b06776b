/*
 * A global-layout listener that waits until the fragment's view width differs from the width
 * recorded at construction, then removes itself and asks the fragment to lay out again.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class LayoutWidthWaiter implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainFragment fragment;
    public final int width;

    public LayoutWidthWaiter(MainFragment mainFragment, int i) {
        this.fragment = mainFragment;
        this.width = i;
    }

    @Override
    public final void onGlobalLayout() {
        MainFragment mainFragment = this.fragment;
        // A pass that keeps the old width is ignored and the listener stays registered. The
        // listener is removed before relayout runs, so the layout that relayout triggers cannot
        // call it again.
        if (mainFragment.requireView().getWidth() != this.width) {
            mainFragment.requireView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            mainFragment.relayout();
        }
    }
}
