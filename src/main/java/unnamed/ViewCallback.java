package unnamed;

import android.view.MenuItem;

/**
 * Called when an item of a menu is clicked.
 */
public interface ViewCallback {
    void onMenuItemClick(MenuItem item);
}
