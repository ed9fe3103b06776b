package unnamed;

import android.widget.PopupWindow;

/**
 * The dismiss listener of a popup menu, chosen by kind; 0 (the location search list's menu)
 * forgets the popup, drops an observer left without a choice and runs the menu's closing action.
 */
public final class MenuDismissCallback implements PopupWindow.OnDismissListener {
    public final PopupMenuHolder menu;
    public final int kind;

    public MenuDismissCallback(PopupMenuHolder menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final void onDismiss() {
        PopupMenuHolder menu = this.menu;
        menu.popup = null;
        menu.shown = false;
        menu.secondaryOrFallback.clear();
        menu.pendingAction.run();
    }
}
