package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * The fragment manager a {@link FragmentActivityHolder} (the fragment host callback) creates for its
 * fragments: a plain FragmentManager, as fragment's own FragmentManagerImpl is.
 */
public class ActivityRegistry extends FragmentManager {
}
