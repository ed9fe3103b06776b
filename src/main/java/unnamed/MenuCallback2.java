/*
 * Two callbacks taking an appcompat MenuBuilder: one for a mode change, one for item selection
 * that returns a boolean.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuCallback2 {
   void onMenuModeChange(androidx.appcompat.view.menu.MenuBuilder menu);

   boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item);
}
