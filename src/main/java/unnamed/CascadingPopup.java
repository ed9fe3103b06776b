package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuPopupAccess;

/**
 * The tree's copy of appcompat's CascadingMenuPopup: submenus open beside their parent menu, used
 * on wide displays. Its popup style resource is 0, as PopupMenuHelper keeps none.
 */
public final class CascadingPopup extends BasePopup {
    /**
     * The cascade's menus that the tree keeps (CascadingPopupEntry), and the view it was opened
     * from; the served popup keeps and re-shows its own menus, so the list stays empty.
     */
    public final java.util.ArrayList popups = new java.util.ArrayList();
    public View anchorView;

    public CascadingPopup(Context context, View anchorView, int popupStyleAttr, boolean overflowOnly) {
        super(MenuPopupAccess.cascading(context, anchorView, popupStyleAttr, 0, overflowOnly));
        this.anchorView = anchorView;
    }
}
