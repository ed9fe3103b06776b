package unnamed;

import android.content.Context;
import android.transition.TransitionInflater;
import android.transition.TransitionManager;
import androidx.fragment.app.a;
import androidx.fragment.app.t;

/**
 * Ends any running transition, then moves to the enter or exit scene and updates the back stack to
 * match.
 */
public final class TransitionRunnable implements Runnable {
    public final FragmentHost host;
    public final boolean entering;

    public TransitionRunnable(FragmentHost fragmentHost, boolean z) {
        this.host = fragmentHost;
        this.entering = z;
    }

    @Override
    public final void run() {
        final FragmentHost fragmentHost = this.host;
        // The old transition is ended and reset before a new one is inflated, so two never run
        // together.
        fragmentHost.transitionState.end();
        fragmentHost.transitionState.reset();
        Context context = fragmentHost.getContext();
        int i = fragmentHost.useSecondaryTransition ? R.transition.frag_trans_secondary : R.transition.frag_trans_primary;
        fragmentHost.transition = TransitionInflater.from(context).inflateTransition(i);
        // The cleanup task is attached before the scene change starts, so it sees the end of this
        // transition.
        AngleMath.addListener(fragmentHost.transition, new ViewCleanupTask(fragmentHost, 1));
        boolean z = this.entering;
        TransitionManager.go(z ? fragmentHost.enterScene : fragmentHost.exitScene, fragmentHost.transition);
        if (fragmentHost.isAddedToBackStack) {
            if (z) {
                int i2 = fragmentHost.backStackEntry.index;
                // A negative index means no back stack entry was recorded, so nothing is popped.
                if (i2 >= 0) {
                    final a aVar = (a) fragmentHost.getFragmentManager().d.get(i2);
                    final t fragmentManager = fragmentHost.getFragmentManager();
                    // A negative entry id is rejected with "Bad id: " and the id, and nothing is
                    // popped.
                    if (aVar.s < 0) {
                        fragmentManager.getClass();
                        ThrowHelpers.illegalArgument(CommonUtils.concatInt(aVar.s, "Bad id: "));
                        return;
                    }
                    fragmentManager.R(aVar.s, 1, null);
                    return;
                }
                return;
            }
            // On exit a new transaction is built for the back stack fragment and committed.
            final t fragmentManager2 = fragmentHost.getFragmentManager();
            a newTransaction = CommonHelpers.newTransaction(fragmentManager2, fragmentManager2);
            newTransaction.c(fragmentHost.backStackFragment);
            newTransaction.g(false);
        }
    }
}
