/*
 * Runs cleanup when a transition ends; the kind fixed at construction decides what target is and
 * what to do. Kind 0 ends a host's entrance transition, kind 1 ends its headers transition and
 * restores focus, and other kinds clear a field on the target.
 */
package unnamed;

import android.view.View;

public final class ViewCleanupTask extends androidx.leanback.transition.TransitionListener {
    public final int kind;
    public final Object target;

    public ViewCleanupTask(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTransitionEnd(Object transition) {
        switch (this.kind) {
            case 0: {
                FragmentHost host = (FragmentHost) this.target;
                // The transition is cleared before the end event fires, so handlers of
                // entranceEndEvent see no transition in progress.
                host.entranceTransition = null;
                host.stateMachine.fireEvent(host.entranceEndEvent);
                return;
            }
            case 1: {
                FragmentHost host = (FragmentHost) this.target;
                host.headersTransition = null;

                TickerDialogHost dialogHost = host.mainAdapter;
                if (dialogHost != null) {
                    dialogHost.onHidden();
                    // Focus goes to the main fragment's view when headers are hidden and to the
                    // headers grid when they are shown, and only if that view does not already
                    // have it.
                    if (!host.showingHeaders) {
                        if (host.mainFragment != null) {
                            View v = host.mainFragment.getView();
                            if (v != null && !v.hasFocus()) {
                                v.requestFocus();
                            }
                        }
                    }
                }

                if (host.headersFragment != null) {
                    host.headersFragment.onEntranceTransitionPrepare();
                    if (host.showingHeaders && host.headersFragment.gridView != null) {
                        View v = host.headersFragment.gridView;
                        if (v != null && !v.hasFocus()) {
                            v.requestFocus();
                        }
                    }
                }

                host.refresh();
                return;
            }
            default: {
                ((androidx.leanback.widget.a) this.target).t = null;
                return;
            }
        }
    }
}
