/*
 * Switches the browse screen between showing and hiding headers. It first notifies the headers
 * fragment, then inflates a transition chosen by whether headers are showing and attaches a
 * cleanup listener to it. It then runs TransitionManager.go to the enter or exit scene. When
 * back-stack use is on, entering pops back to a saved entry, and leaving pushes a new entry named
 * backStackName.
 */
package unnamed;

import yo.app.R;
import android.content.Context;
import android.transition.TransitionInflater;
import android.transition.TransitionManager;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
        fragmentHost.headersFragment.onEnterTransition();
        fragmentHost.headersFragment.prepareTransition();
        Context context = fragmentHost.getContext();
        // When headers are showing, the secondary transition resource is used; otherwise the
        // primary one is.
        int i = fragmentHost.showingHeaders ? R.transition.frag_trans_secondary : R.transition.frag_trans_primary;
        fragmentHost.headersTransition = TransitionInflater.from(context).inflateTransition(i);
        // The cleanup task is attached before the scene change starts, so it sees the end of this
        // transition.
        // (leanback TransitionHelper.addTransitionListener: the served TransitionListener the task extends)
        androidx.leanback.transition.TransitionHelper.addTransitionListener(fragmentHost.headersTransition, new ViewCleanupTask(fragmentHost, 1));
        boolean z = this.entering;
        TransitionManager.go(z ? fragmentHost.enterScene : fragmentHost.exitScene, fragmentHost.headersTransition);
        // Nothing touches the back stack unless the host adds to it.
        if (fragmentHost.isAddedToBackStack) {
            if (z) {
                int i2 = fragmentHost.backStackEntry.savedIndex;
                // A negative saved index means there is no entry to return to, so nothing is
                // popped.
                if (i2 >= 0) {
                    final FragmentManager.BackStackEntry aVar = fragmentHost.getFragmentManager().getBackStackEntryAt(i2);
                    final FragmentManager fragmentManager = fragmentHost.getFragmentManager();
                    // A negative entry id is reported through ThrowHelpers.illegalArgument with a
                    // message built from the id, and nothing is popped.
                    if (aVar.getId() < 0) {
                        fragmentManager.getClass();
                        ThrowHelpers.illegalArgument(StringConcat.appendInt(aVar.getId(), "Bad id: "));
                        return;
                    }
                    // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the saved entry and every entry above
                    // it are popped at once.
                    fragmentManager.popBackStackImmediate(aVar.getId(), 1);
                    return;
                }
                return;
            }
            final FragmentManager fragmentManager2 = fragmentHost.getFragmentManager();
            // The transaction holds no fragment changes here; it only records a back-stack entry
            // under backStackName, so that going back returns to the entering path.
            FragmentTransaction newTransaction = CommonHelpers.newTransaction(fragmentManager2, fragmentManager2);
            newTransaction.addToBackStack(fragmentHost.backStackName);
            newTransaction.commit();
        }
    }
}
