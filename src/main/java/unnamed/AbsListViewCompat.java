/*
 * Static pass-throughs that set and read whether an AbsListView's selected child view is enabled.
 */
package unnamed;

import android.widget.AbsListView;

public abstract class AbsListViewCompat {
    public static void setSelectedChildViewEnabled(AbsListView view, boolean enabled) {
        view.setSelectedChildViewEnabled(enabled);
    }

    public static boolean getSelectedChildViewEnabled(AbsListView view) {
        return view.isSelectedChildViewEnabled();
    }
}
