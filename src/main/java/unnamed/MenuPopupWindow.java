/*
 * Popup list window for menus that passes item-selection and menu-update events to an optional
 * dispatcher and registers itself as the hover listener of the submenu list view it creates. A
 * static initializer looks up PopupWindow's setTouchModal method by reflection on API level 28 and
 * below.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class MenuPopupWindow extends PopupListWindow implements MenuActionListener {
    /**
     * Null on API levels above 28 or when the lookup fails, so code that uses it must check for
     * null first.
     */
    public static final Method setTouchModalMethod;
    public TaggedDispatcher callback;

    static {
        Method method;
        if (Build.VERSION.SDK_INT > 28) {
            method = null;
        } else {
            try {
                method = PopupWindow.class.getDeclaredMethod("setTouchModal", Boolean.TYPE);
            } catch (NoSuchMethodException e) {
                Log.i("MenuPopupWindow", "Could not find method setTouchModal() on PopupWindow. Oh well.");
                method = null;
            }
        }
        setTouchModalMethod = method;
    }

    @Override
    public final void onItemSelected(androidx.appcompat.view.menu.MenuBuilder context, MenuItem menuItem) {
        // Events are dropped while no dispatcher is set.
        TaggedDispatcher dispatcher = this.callback;
        if (dispatcher != null) {
            dispatcher.onItemSelected(context, menuItem);
        }
    }

    @Override
    public final void onMenuUpdate(androidx.appcompat.view.menu.MenuBuilder context, androidx.appcompat.view.menu.MenuItemImpl menuState) {
        TaggedDispatcher dispatcher = this.callback;
        if (dispatcher != null) {
            dispatcher.onMenuUpdate(context, menuState);
        }
    }

    @Override
    public final DropDownListBase createListView(Context context, boolean hijackTouch) {
        // The hijackTouch flag goes straight to the list view, and this window becomes its hover
        // listener.
        SubmenuListView submenuListView = new SubmenuListView(context, hijackTouch);
        submenuListView.setHoverListener(this);
        return submenuListView;
    }

    public MenuPopupWindow(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
