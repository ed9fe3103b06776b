package unnamed;

import android.view.MenuItem;

/**
 * Receives menu mode changes and item selections for the given menu.
 */
public interface MenuCallback2 {
   void onMenuModeChange(InitContext menu);

   boolean onMenuItemSelected(InitContext menu, MenuItem item);
}
