/*
 * Routes Toolbar menu events to a window callback held by ToolbarActionBarWrapper. Item clicks
 * become options-panel selections, and menu mode changes become panel open or close calls with
 * feature id 108.
 */
package unnamed;

import android.view.MenuItem;
import android.view.Window;

public final class ToolbarMenuCallback implements androidx.appcompat.view.menu.MenuBuilder.Callback, androidx.appcompat.widget.Toolbar.OnMenuItemClickListener {
    public final ToolbarActionBarWrapper holder;

    public ToolbarMenuCallback(ToolbarActionBarWrapper callbackHolder) {
        this.holder = callbackHolder;
    }

    @Override
    public boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder context, MenuItem menuItem) {
        // Returning false leaves the item selection unhandled here.
        return false;
    }

    @Override
    public void onMenuModeChange(androidx.appcompat.view.menu.MenuBuilder source) {
        ToolbarActionBarWrapper callbackHolder = holder;
        boolean overflowMenuShowing = callbackHolder.toolbarView.toolbar.isOverflowMenuShowing();
        Window.Callback callback = callbackHolder.windowCallback;
        // If the overflow menu is already showing, the panel is reported as closed. Otherwise the
        // menu is reported as opened only when onPreparePanel for panel 0 returns true.
        if (overflowMenuShowing) {
            callback.onPanelClosed(108, source);
        } else if (callback.onPreparePanel(0, null, source)) {
            callback.onMenuOpened(108, source);
        }
    }

    /**
     * A Toolbar menu item click goes to the window callback as a click on the options panel
     * (feature 0).
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return holder.windowCallback.onMenuItemSelected(0, item);
    }
}
