package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;

/**
 * A popup menu anchored to a view, as appcompat's PopupMenu: it owns the menu that the caller
 * inflates (LocationMenuCallback shows it through a PopupMenuHelper itself) and hands a selected
 * item to its click listener.
 */
public final class AnchoredPopupMenu {
    public final Context context;
    /** The view the popup is shown at. */
    public final View anchor;
    /** The menu to inflate and show; its item selections go to itemClickListener. */
    public final MenuBuilder menu;
    /** Told of a selected item; null leaves the selection unhandled. */
    public PopupMenu.OnMenuItemClickListener itemClickListener;

    public AnchoredPopupMenu(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
        this.menu = new MenuBuilder(context);
        this.menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                PopupMenu.OnMenuItemClickListener listener = AnchoredPopupMenu.this.itemClickListener;
                return listener != null && listener.onMenuItemClick(item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
            }
        });
    }
}
