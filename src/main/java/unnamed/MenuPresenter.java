/*
 * Contract for a presenter tied to an AppCompat MenuBuilder. It is initialized with a Context and
 * the menu, refreshes its view, flags action items, expands and collapses item action views,
 * handles sub-menu selection and menu closing, reports through a MenuCallback, and saves and
 * restores its state as a Parcelable.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

import androidx.appcompat.view.menu.SubMenuBuilder;
public interface MenuPresenter {
    boolean collapseItemActionView(androidx.appcompat.view.menu.MenuBuilder menu, androidx.appcompat.view.menu.MenuItemImpl item);

    boolean expandItemActionView(androidx.appcompat.view.menu.MenuBuilder menu, androidx.appcompat.view.menu.MenuItemImpl item);

    boolean flagActionItems();

    int getId();

    void initForMenu(Context context, androidx.appcompat.view.menu.MenuBuilder menu);

    void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder menu, boolean allMenusAreClosing);

    void onRestoreInstanceState(Parcelable state);

    Parcelable onSaveInstanceState();

    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    void setCallback(MenuCallback cb);

    void updateMenuView(boolean cleared);
}
