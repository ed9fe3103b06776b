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
        // The fragment leaves its manager through a transaction (Fragment's own removal call is
        // private).
        if (fragment.isAdded()) {
            fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

}
