/*
 * Extends the support popup helper only to remember the dismiss listener it is given, so the
 * listener can be read back later through getOnDismissListener; setting it still hands it on to
 * the helper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

/**
 * The served MenuPopupHelper (a popup menu's window) that also hands back the dismiss listener it
 * was given.
 */
public final class MenuPopupController extends MenuPopupHelper {
    public PopupWindow.OnDismissListener dismissListener;

    public MenuPopupController(Context context, MenuBuilder menu, View anchor, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        super(context, menu, anchor, overflowOnly, popupStyleAttr, popupStyleRes);
    }

    public final PopupWindow.OnDismissListener getOnDismissListener() {
        return this.dismissListener;
    }

    @Override
    public final void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        // A null listener is stored and passed on unchanged, so the getter then returns null.
        this.dismissListener = listener;
        super.setOnDismissListener(listener);
    }
}
