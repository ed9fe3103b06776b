package androidx.fragment.app;

import java.util.ArrayList;

/**
 * Reaches FragmentManager's package-private popBackStackState for the tree's copy of its
 * pop-back-stack operation (unnamed.PopBackStackAction): it adds the records to pop down to id
 * (or name), with the pop flags, to the two lists and says whether it added any.
 */
public final class FragmentManagerPopAccess {
    private FragmentManagerPopAccess() {
    }

    public static boolean popBackStackState(FragmentManager fragmentManager, ArrayList records, ArrayList isRecordPop, String name, int id, int flags) {
        return fragmentManager.popBackStackState(records, isRecordPop, name, id, flags);
    }
}
