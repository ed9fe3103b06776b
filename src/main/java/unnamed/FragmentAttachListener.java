/*
 * Single-method callback that receives an androidx Fragment once it is attached.
 */
package unnamed;

public interface FragmentAttachListener {
    void onFragmentAttached(androidx.fragment.app.Fragment fragment);
}
