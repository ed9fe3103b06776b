package androidx.fragment.app;

/**
 * Reaches Fragment's package-private activity result key generator, which the tree's copy of
 * Fragment.prepareCallInternal (unnamed.ActivityResultRegistration) calls before the fragment
 * attaches: each call hands out the next "fragment_WHO_rq#N" key.
 */
public final class FragmentResultKeyAccess {
    private FragmentResultKeyAccess() {
    }

    public static String generateActivityResultKey(Fragment fragment) {
        return fragment.generateActivityResultKey();
    }
}
