/*
 * Yields one of two values for the fragment, by mode: the hosting activity's screen density for
 * mode 0, or a new LandscapeItemCallbacks for any other mode.
 */
package unnamed;

import android.content.Context;

public final class FragmentLazyFactory implements NoArgAction {
    public final LandscapeCategoryItemsFragment fragment;
    public final int mode;

    public FragmentLazyFactory(LandscapeCategoryItemsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        androidx.fragment.app.Fragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                // requireContext throws while the fragment is detached, and the cast fails unless
                // the context is an Activity.
                Context requireContext = fragment.requireContext();
                return BitmapUtils.getScreenDensity((android.app.Activity) requireContext);
            default:
                return new LandscapeItemCallbacks(fragment, 0);
        }
    }
}
