package unnamed;

/**
 * Holds a fragment reference; releaseFragment removes the fragment from its manager.
 */
public final class FragmentHolder {

    public final androidx.fragment.app.Fragment fragment;

    public FragmentHolder(final androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
    }

    public final void releaseFragment() {
        // The fragment leaves its manager (the served Fragment keeps the first commit's internal
        // call private).
        if (fragment.isAdded()) {
            fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

}
