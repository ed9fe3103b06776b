package unnamed;

import android.content.Context;
import android.view.MenuItem;

import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;

/**
 * Hands out the framework MenuItem for a support menu item (AppCompat's BaseMenuWrapper, the base of
 * its menu wrappers): a SupportMenuItem gets one MenuItemWrapperICS, cached per item; any other
 * item is returned as it is.
 */
public class MenuItemMapper {
    public final Context context;
    public SimpleArrayMap menuItems;

    public MenuItemMapper(Context context) {
        this.context = context;
    }

    public final MenuItem map(MenuItem menuItem) {
        if (!(menuItem instanceof SupportMenuItem)) {
            return menuItem;
        }
        SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
        if (this.menuItems == null) {
            this.menuItems = new SimpleArrayMap();
        }
        MenuItem wrapped = (MenuItem) this.menuItems.get(supportMenuItem);
        if (wrapped == null) {
            wrapped = new androidx.appcompat.view.menu.MenuItemWrapperICS(this.context, supportMenuItem);
            this.menuItems.put(supportMenuItem, wrapped);
        }
        return wrapped;
    }
}
