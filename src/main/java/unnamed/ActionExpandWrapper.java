/*
 * Forwards menu item expand and collapse callbacks to a delegate listener. Each item first goes
 * through the mapper, so the delegate sees the mapped item, and the delegate's boolean result is
 * returned as is.
 */
package unnamed;

import android.view.MenuItem;

public final class ActionExpandWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItem.OnActionExpandListener delegate;
    public final MenuItemMapper mapper;

    public ActionExpandWrapper(MenuItemMapper menuItemMapper, MenuItem.OnActionExpandListener onActionExpandListener) {
        this.mapper = menuItemMapper;
        this.delegate = onActionExpandListener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        // The mapping runs on every callback, not once at construction.
        MenuItem mapped = this.mapper.map(menuItem);
        return this.delegate.onMenuItemActionCollapse(mapped);
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        MenuItem mapped = this.mapper.map(menuItem);
        return this.delegate.onMenuItemActionExpand(mapped);
    }
}
