package unnamed;

/**
 * Holds a fragment reference; releaseFragment forwards to its d member.
 */
public final class FragmentHolder {

    public final androidx.fragment.app.Fragment fragment;

    public FragmentHolder(final androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
    }

    public final void releaseFragment() {
        fragment.d.O();
    }

}
