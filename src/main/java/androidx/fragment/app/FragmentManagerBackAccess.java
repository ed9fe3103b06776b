package androidx.fragment.app;

/**
 * Reaches FragmentManager's package-private back handling (run pending actions, then pop the back
 * stack while its back callback is enabled, else hand the press to its dispatcher).
 */
public final class FragmentManagerBackAccess {
    private FragmentManagerBackAccess() {
    }

    public static void handleOnBackPressed(FragmentManager fragmentManager) {
        fragmentManager.handleOnBackPressed();
    }
}
