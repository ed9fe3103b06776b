/*
 * Wraps a MenuPopupAccess so the tree's MenuPresenter and ShowableListMenu calls reach an
 * appcompat popup. Setters for the anchor, gravity, offsets, icon, title and dismiss listener go
 * straight to the popup. Menu-presenter calls go to popup.presenter(). No state of the wrapper's
 * own is kept, except epicenterBounds, which is pushed at each show. A subclass only supplies the
 * popup through the constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuPopupAccess;
import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.view.menu.SubMenuBuilder;

/**
 * The tree's copy of appcompat's MenuPopup: a menu shown in a popup, built and shown by
 * PopupMenuHelper. The popup itself is appcompat's own (StandardPopup or CascadingPopup picks
 * which); epicenterBounds is handed to it when it is shown.
 */
public abstract class BasePopup implements MenuPresenter, ShowableListMenu {
    public final MenuPopupAccess popup;
    /**
     * May be null. The value is only read in show, so setting it while the popup is open has no
     * effect until the next show.
     */
    public Rect epicenterBounds;

    protected BasePopup(MenuPopupAccess popup) {
        this.popup = popup;
    }

    public final void addMenu(androidx.appcompat.view.menu.MenuBuilder menu) {
        popup.addMenu(menu);
    }

    public final void setAnchorView(View anchorView) {
        popup.setAnchorView(anchorView);
    }

    public final void setForceShowIcon(boolean forceShowIcon) {
        popup.setForceShowIcon(forceShowIcon);
    }

    public final void setGravity(int gravity) {
        popup.setGravity(gravity);
    }

    public final void setHorizontalOffset(int x) {
        popup.setHorizontalOffset(x);
    }

    public final void setVerticalOffset(int y) {
        popup.setVerticalOffset(y);
    }

    public final void setShowTitle(boolean showTitle) {
        popup.setShowTitle(showTitle);
    }

    public final void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popup.setOnDismissListener(listener);
    }

    @Override
    public final void show() {
        // The bounds must be set before popup.show(), because show is the point at which the popup
        // opens. Setting them afterwards would leave the first showing with the previous value.
        popup.setEpicenterBounds(epicenterBounds);
        popup.show();
    }

    @Override
    public final void dismiss() {
        popup.dismiss();
    }

    @Override
    public final boolean isShowing() {
        return popup.isShowing();
    }

    @Override
    public final ListView getListView() {
        return popup.getListView();
    }

    @Override
    public final void setCallback(final MenuCallback cb) {
        // A null cb clears the presenter's callback. Otherwise each call builds a fresh adapter
        // that replaces any callback set before. That adapter forwards appcompat's close and
        // sub-menu events to the tree's MenuCallback unchanged.
        popup.presenter().setCallback(cb == null ? null : new androidx.appcompat.view.menu.MenuPresenter.Callback() {
            @Override
            public void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder menu, boolean allMenusAreClosing) {
                cb.onCloseMenu(menu, allMenusAreClosing);
            }

            @Override
            public boolean onOpenSubMenu(androidx.appcompat.view.menu.MenuBuilder subMenu) {
                // The callback's boolean passes back to appcompat as is. It tells the presenter
                // whether the sub-menu open was handled.
                return cb.onOpenSubMenu(subMenu);
            }
        });
    }

    @Override
    public final boolean collapseItemActionView(androidx.appcompat.view.menu.MenuBuilder menu, androidx.appcompat.view.menu.MenuItemImpl item) {
        return popup.presenter().collapseItemActionView(menu, item);
    }

    @Override
    public final boolean expandItemActionView(androidx.appcompat.view.menu.MenuBuilder menu, androidx.appcompat.view.menu.MenuItemImpl item) {
        return popup.presenter().expandItemActionView(menu, item);
    }

    @Override
    public final boolean flagActionItems() {
        return popup.presenter().flagActionItems();
    }

    @Override
    public final int getId() {
        return popup.presenter().getId();
    }

    @Override
    public final void initForMenu(Context context, androidx.appcompat.view.menu.MenuBuilder menu) {
        popup.presenter().initForMenu(context, menu);
    }

    @Override
    public final void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder menu, boolean allMenusAreClosing) {
        // This goes to the presenter, not to any MenuCallback set through setCallback. The
        // presenter itself decides whether to notify that callback.
        popup.presenter().onCloseMenu(menu, allMenusAreClosing);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        popup.presenter().onRestoreInstanceState(state);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // The saved state is whatever the presenter produces and may be null.
        // onRestoreInstanceState hands the same Parcelable back to the same presenter.
        return popup.presenter().onSaveInstanceState();
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        return popup.presenter().onSubMenuSelected(subMenu);
    }

    @Override
    public final void updateMenuView(boolean cleared) {
        popup.presenter().updateMenuView(cleared);
    }
}
