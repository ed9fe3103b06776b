package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * Told when a fragment manager's back stack changes.
 */
public interface BackStackListener extends FragmentManager.OnBackStackChangedListener {
}
