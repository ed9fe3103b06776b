package unnamed;

import android.view.MenuItem;

/**
 * Receives menu changes and item selections coming from a MenuModel.
 */
public interface MenuActionListener {
    void onMenuUpdate(MenuModel menu, MenuItem item);

    void onItemSelected(MenuModel menu, MenuEntry menuItem);
}
