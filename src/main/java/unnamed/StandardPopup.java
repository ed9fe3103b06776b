package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuPopupAccess;

/**
 * The tree's copy of appcompat's StandardMenuPopup: one menu level in a popup list, used on
 * narrow displays. Its popup style resource is 0, as PopupMenuHelper keeps none.
 */
public final class StandardPopup extends BasePopup {
    /** The popup's list window, and the view it was opened from (its layout listener reads them). */
    public final androidx.appcompat.widget.ListPopupWindow listPopup;
    public View anchorView;

    public StandardPopup(Context context, androidx.appcompat.view.menu.MenuBuilder menu, View anchorView, int popupStyleAttr, boolean overflowOnly) {
        super(MenuPopupAccess.standard(context, menu, anchorView, popupStyleAttr, 0, overflowOnly));
        this.listPopup = this.popup.listPopupWindow();
        this.anchorView = anchorView;
    }
}
