/*
 * Declares two MenuBuilder callbacks: onMenuUpdate receives a MenuItemImpl, and onItemSelected
 * receives a plain MenuItem.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
    void onMenuUpdate(androidx.appcompat.view.menu.MenuBuilder menu, androidx.appcompat.view.menu.MenuItemImpl item);

    void onItemSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem menuItem);
}
