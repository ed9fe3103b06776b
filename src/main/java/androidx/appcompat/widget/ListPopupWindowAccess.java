package androidx.appcompat.widget;

import android.os.Handler;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Reaches ListPopupWindow's package-private parts for the tree's copy of its runnables
 * (unnamed.DropdownRunnable): hiding the list selection of its drop-down list, and the most list
 * items the popup grows to show; and for the copy of its scroll listener (unnamed.ScrollStateListener):
 * the popup window, the handler the resize runnable is posted on, and that resize runnable.
 */
public final class ListPopupWindowAccess {
    private ListPopupWindowAccess() {
    }

    /** The list must be the popup's own drop-down list (ListPopupWindow.getListView()). */
    public static void setListSelectionHidden(ListView list, boolean hidden) {
        ((DropDownListView) list).setListSelectionHidden(hidden);
    }

    public static int listItemExpandMaximum(ListPopupWindow popup) {
        return popup.mListItemExpandMaximum;
    }

    /** ListPopupWindow.mPopup: the platform popup window it shows. */
    public static PopupWindow popupWindow(ListPopupWindow popup) {
        return popup.mPopup;
    }

    /** ListPopupWindow.mHandler: the handler its runnables are posted on. */
    public static Handler handler(ListPopupWindow popup) {
        return popup.mHandler;
    }

    /** ListPopupWindow.mResizePopupRunnable: reshows the popup when the list has more items. */
    public static Runnable resizePopupRunnable(ListPopupWindow popup) {
        return popup.mResizePopupRunnable;
    }
}
