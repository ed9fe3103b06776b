package androidx.fragment.app;

/**
 * Reaches FragmentManager's package-private parent fragment (null for an activity's own manager).
 */
public final class FragmentManagerParentAccess {
    private FragmentManagerParentAccess() {
    }

    public static Fragment getParent(FragmentManager fragmentManager) {
        return fragmentManager.getParent();
    }
}
