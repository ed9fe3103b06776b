/*
 * Holds one FragmentManager, set once at construction, as a FragmentSource.
 */
package unnamed;

public final class FragmentHolder2 implements FragmentSource {
    public final androidx.fragment.app.FragmentManager fragment;

    public FragmentHolder2(androidx.fragment.app.FragmentManager fragment) {
        this.fragment = fragment;
    }
}
