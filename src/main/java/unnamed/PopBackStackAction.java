/*
 * A queued fragment operation that pops the back stack up to a given id using the given flags.
 * generateOps fills the two lists through popBackStackState and reports whether anything was
 * popped there.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class PopBackStackAction implements TransitionOperation {
    public final FragmentManager manager;
    public final int flags;
    public final int id;

    public PopBackStackAction(FragmentManager tVar, int i, int i10) {
        this.manager = tVar;
        this.id = i;
        this.flags = i10;
    }

    @Override
    public final boolean generateOps(ArrayList arrayList, ArrayList arrayList2) {
        FragmentManager tVar = this.manager;
        Fragment lVar = tVar.getPrimaryNavigationFragment();
        boolean z = false;
        // a pending pop on the child manager is handled there first
        if (lVar != null && this.id < 0 && lVar.getChildFragmentManager().popBackStackImmediate()) {
            // The child manager consumed the pop, so no operations are generated at this level;
            // this check applies only when id is negative.
            return false;
        }
        // A true result means the two lists now hold the records and direction flags for the pop.
        if (androidx.fragment.app.FragmentManagerPopAccess.popBackStackState(tVar, arrayList, arrayList2, null, this.id, this.flags)) {
            z = true;
        }
        return z;
    }

}
