package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The menu callback of the popup menu (MultiPanelController kind 15; kind 19 here): a selected
 * item goes to the item click listener that the controller keeps in its fourth slot.
 */
public final class MenuCallbackLambda implements MenuBuilder.Callback {
    public final MultiPanelController controller;
    public final int kind;

    public MenuCallbackLambda(MultiPanelController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        MenuItem.OnMenuItemClickListener listener = (MenuItem.OnMenuItemClickListener) controller.fourth;
        return listener != null && listener.onMenuItemClick(item);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }
}
