package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Popup helper for an action-menu owner, in two forms chosen by the constructor: menuType 0 shows
 * a submenu and menuType 1 shows the overflow menu. Both forms take the owner's popup callback and
 * pass it to the presenter when one exists. dismiss first clears the owner's matching references,
 * either actionButtonPopup and openSubMenuId, or overflowPopup after closing the owner's menu, and
 * then runs the base dismiss.
 */
public final class SubMenuPopupHelper extends PopupMenuHelper {
    public final int menuType;
    public final ClickListener owner;

    public SubMenuPopupHelper(ClickListener controller, Context context, androidx.appcompat.view.menu.SubMenuBuilder subMenu, View anchorView) {
        super(context, subMenu, anchorView, false, yo.app.R.attr.actionOverflowMenuStyle, 0);
        this.menuType = 0;
        this.owner = controller;
        androidx.appcompat.view.menu.MenuItemImpl item = (androidx.appcompat.view.menu.MenuItemImpl) subMenu.getItem();
        // A submenu whose item is not shown as an action button is anchored to the overflow
        // button, or to the menu view when there is no overflow button.
        if (!item.isActionButton()) {
            View anchor = controller.overflowButton;
            if (anchor == null) {
                anchor = (View) controller.menuView;
            }
            this.anchorView = anchor;
        }
        this.callback = controller.popupCallback;
        MenuPresenter popup = this.popup;
        if (popup != null) {
            popup.setCallback(this.callback);
        }
    }

    public SubMenuPopupHelper(ClickListener controller, Context context, androidx.appcompat.view.menu.MenuBuilder menu, View anchorView) {
        super(context, menu, anchorView, true, yo.app.R.attr.actionOverflowMenuStyle, 0);
        this.menuType = 1;
        this.owner = controller;
        // 8388613 is Gravity.END, so the overflow popup aligns with the anchor's end edge.
        super.gravity = 8388613;
        this.callback = controller.popupCallback;
        MenuPresenter popup = this.popup;
        if (popup != null) {
            popup.setCallback(this.callback);
        }
    }

    @Override
    public final void dismiss() {
        switch (this.menuType) {
            case 0: {
                this.owner.actionButtonPopup = null;
                this.owner.openSubMenuId = 0;
                super.dismiss();
                break;
            }
            default: {
                androidx.appcompat.view.menu.MenuBuilder menu = this.owner.menu;
                if (menu != null) {
                    menu.close();
                }
                this.owner.overflowPopup = null;
                super.dismiss();
                break;
            }
        }
    }
}
