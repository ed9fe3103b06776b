package androidx.appcompat.widget;

import android.widget.ListView;

/**
 * Reaches ListPopupWindow's package-private parts for the tree's copy of its runnables
 * (unnamed.DropdownRunnable): hiding the list selection of its drop-down list, and the most list
 * items the popup grows to show.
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
}
