/*
 * Runs a two-step transition across consecutive pre-draw passes. On the first pass it enables the
 * transition and invalidates the view. On the second it runs the action and unregisters itself.
 * Each pass while the fragment still has a view and context cancels that frame's draw. If either
 * is gone, the listener unregisters and lets the draw go ahead.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawTransitionListener implements ViewTreeObserver.OnPreDrawListener {
    public final FragmentHost fragment;
    public final View view;
    public final TransitionRunnable action;
    public final TickerDialogHost transition;
    /**
     * Progress through the sequence: 0 before the first pass, 1 after enabling, 2 once the action
     * has run.
     */
    public int state;

    public PreDrawTransitionListener(FragmentHost fragment, TransitionRunnable action, TickerDialogHost transition, View view) {
        this.fragment = fragment;
        this.view = view;
        this.action = action;
        this.transition = transition;
    }

    @Override
    public final boolean onPreDraw() {
        if (this.fragment.getView() != null && this.fragment.getContext() != null) {
            if (this.state == 0) {
                this.transition.onEnabledChanged(true);
                this.view.invalidate();
                this.state = 1;
            } else if (this.state == 1) {
                this.action.run();
                this.view.getViewTreeObserver().removeOnPreDrawListener(this);
                this.state = 2;
            }
            // Returning false cancels the current draw, so the view is not drawn until the action
            // has run.
            return false;
        }
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
