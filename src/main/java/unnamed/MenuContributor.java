package unnamed;

import androidx.core.view.MenuProvider;

/**
 * A menu provider (the served MenuProvider) that a menu host adds and removes.
 */
public interface MenuContributor extends MenuProvider {
}
