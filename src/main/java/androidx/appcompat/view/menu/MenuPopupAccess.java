/*
 * Wraps one of appcompat's package-private menu popups behind a public class, so code outside this
 * package can build, set up, show and dismiss it. The two static factories are the only way in:
 * one builds a StandardMenuPopup over a given menu, the other a CascadingMenuPopup with no menu.
 * Every instance method forwards to that single wrapped popup, except listPopupWindow, which reads
 * the standard popup's own list window.
 */
package androidx.appcompat.view.menu;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Reaches appcompat's package-private menu popups (StandardMenuPopup, CascadingMenuPopup), for
 * the tree's copies of them (unnamed.StandardPopup, unnamed.CascadingPopup).
 */
public final class MenuPopupAccess {
    /**
     * Set once by the constructor; every forwarding method acts on this same popup.
     */
    private final MenuPopup popup;

    /**
     * Private, so the popup here is always a StandardMenuPopup or CascadingMenuPopup built by a
     * factory.
     */
    private MenuPopupAccess(MenuPopup popup) {
        this.popup = popup;
    }

    /** A single-level popup over menu. */
    public static MenuPopupAccess standard(Context context, MenuBuilder menu, View anchorView, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        return new MenuPopupAccess(new StandardMenuPopup(context, menu, anchorView, popupStyleAttr, popupStyleRes, overflowOnly));
    }

    /** A popup that shows submenus beside their parent menus. */
    public static MenuPopupAccess cascading(Context context, View anchorView, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        // Unlike standard, this takes no menu, so its menus arrive through addMenu.
        return new MenuPopupAccess(new CascadingMenuPopup(context, anchorView, popupStyleAttr, popupStyleRes, overflowOnly));
    }

    /** A single-level popup's list window (StandardMenuPopup's); null for a cascading popup. */
    public androidx.appcompat.widget.ListPopupWindow listPopupWindow() {
        // Reads StandardMenuPopup's package-private mPopup field; the instanceof test turns a
        // cascading popup into null instead of a failed cast.
        return popup instanceof StandardMenuPopup ? ((StandardMenuPopup) popup).mPopup : null;
    }

    /** The popup as a menu presenter. */
    public MenuPresenter presenter() {
        // The same popup object, not a copy, so presenter calls share its state with the
        // forwarders here.
        return popup;
    }

    public void addMenu(MenuBuilder menu) {
        popup.addMenu(menu);
    }

    public void setAnchorView(View anchorView) {
        popup.setAnchorView(anchorView);
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        popup.setForceShowIcon(forceShowIcon);
    }

    public void setGravity(int gravity) {
        popup.setGravity(gravity);
    }

    public void setHorizontalOffset(int x) {
        popup.setHorizontalOffset(x);
    }

    public void setVerticalOffset(int y) {
        popup.setVerticalOffset(y);
    }

    public void setShowTitle(boolean showTitle) {
        popup.setShowTitle(showTitle);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popup.setOnDismissListener(listener);
    }

    public void setEpicenterBounds(Rect bounds) {
        popup.setEpicenterBounds(bounds);
    }

    public void show() {
        popup.show();
    }

    public void dismiss() {
        popup.dismiss();
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public ListView getListView() {
        return popup.getListView();
    }
}
