package unnamed;

import android.content.Context;
import android.os.Parcelable;

/**
 * Presenter for a menu. Expand, collapse and submenu calls return a boolean, and state is saved
 * and restored as a Parcelable.
 */
public interface MenuPresenter {
    boolean collapseItemActionView(InitContext menu, MenuState item);

    boolean expandItemActionView(InitContext menu, MenuState item);

    boolean flagActionItems();

    int getId();

    void initForMenu(Context context, InitContext menu);

    void onCloseMenu(InitContext menu, boolean allMenusAreClosing);

    void onRestoreInstanceState(Parcelable state);

    Parcelable onSaveInstanceState();

    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    void setCallback(MenuCallback cb);

    void updateMenuView(boolean cleared);
}
