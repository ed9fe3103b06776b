package androidx.fragment.app;

import androidx.core.app.SharedElementCallback;

/**
 * Reaches Fragment's package-private shared element callback, for the tree's copy of the
 * fragment transition's shared element notification (unnamed.SharedElementUtils).
 */
public final class FragmentTransitionCallbackAccess {
    private FragmentTransitionCallbackAccess() {
    }

    /** The callback set with setEnterSharedElementCallback, or null. */
    public static SharedElementCallback enterTransitionCallback(Fragment fragment) {
        return fragment.getEnterTransitionCallback();
    }
}
