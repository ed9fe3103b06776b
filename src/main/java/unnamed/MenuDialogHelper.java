/*
 * Connects an AlertDialog that lists a menu's items to that MenuBuilder. A click runs the clicked
 * adapter item on the root menu. Closing the root menu, or all menus, dismisses the dialog, and
 * dismissing the dialog tells the presenter that all menus are closing. MENU and BACK are tracked
 * from press to release so that a completed press closes the menu; other keys go to the menu's
 * shortcuts. The presenter, root menu and dialog fields must be set before the dialog delivers any
 * callback.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuDialogHelper implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuCallback {

    public androidx.appcompat.view.menu.ListMenuPresenter menuBuilder;

    public androidx.appcompat.view.menu.MenuBuilder rootMenu;

    public AlertDialog dialog;

    @Override
    public final boolean onOpenSubMenu(androidx.appcompat.view.menu.MenuBuilder subMenu) {
        return false;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        androidx.appcompat.view.menu.MenuBuilder menu = this.rootMenu;
        androidx.appcompat.view.menu.ListMenuPresenter presenter = this.menuBuilder;
        // The presenter creates its adapter lazily on first use.
        android.widget.ListAdapter adapter = presenter.getAdapter();
        // which is the clicked row, used as the position in the presenter's adapter.
        menu.performItemAction((android.view.MenuItem) adapter.getItem(which), 0);
    }

    @Override
    public final void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder menu, boolean allMenusAreClosing) {
        // Closing only a submenu, with allMenusAreClosing false, leaves the dialog showing.
        if (allMenusAreClosing || menu == this.rootMenu) {
            AlertDialog choiceDialog = this.dialog;
            if (choiceDialog != null) {
                choiceDialog.dismiss();
                return;
            }
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.menuBuilder.onCloseMenu(this.rootMenu, true);
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        KeyEvent.DispatcherState ds;
        androidx.appcompat.view.menu.MenuBuilder subMenu = this.rootMenu;
        if ((keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK)) {
            // An initial press (ACTION_DOWN with no repeat) goes to the else branch, which starts
            // tracking it; repeats and other actions fall here.
            if (event.getAction() != KeyEvent.ACTION_DOWN || event.getRepeatCount() != 0) {
                if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                    Window win = this.dialog.getWindow();
                    if (win == null) {
                        ds = null;
                    } else {
                        View decor = win.getDecorView();
                        ds = decor == null ? null : decor.getKeyDispatcherState();
                    }
                    // The menu closes only on a release the decor's dispatcher was tracking, i.e.
                    // one whose press this dialog saw; otherwise the key falls through to
                    // shortcuts.
                    if (ds != null && ds.isTracking(event)) {
                        subMenu.close(true);
                        dialogInterface.dismiss();
                        return true;
                    }
                }
            } else {
                Window win = this.dialog.getWindow();
                if (win == null) {
                    ds = null;
                } else {
                    View decor = win.getDecorView();
                    ds = decor == null ? null : decor.getKeyDispatcherState();
                }
                if (ds != null) {
                    ds.startTracking(event, this);
                    return true;
                }
            }
        }
        return subMenu.performShortcut(keyCode, event, 0);
    }
}
