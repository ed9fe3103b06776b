package unnamed;

import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

/**
 * Focus handling of the TV location navigation (LocationNavigationFragment). As the content
 * frame's focus-search listener it moves the focus between the location list and the side menu
 * that stands next to the selected row (right from a row into the menu, left from the menu back to
 * the row); every other search is left to the frame. As a task (run once the model has finished
 * loading, configureGrid) it puts the focus into the location list, on the selected row.
 */
public final class FocusSearchListener implements BrowseFrameLayout.OnFocusSearchListener, Task2 {
    public final LocationNavigationFragment fragment;

    public FocusSearchListener(LocationNavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View onFocusSearch(View focused, int direction) {
        LocationNavigationFragment fragment = this.fragment;
        if (focused == null || fragment.locationList == null || fragment.locationMenu == null) {
            return null;
        }
        if (direction == View.FOCUS_RIGHT && isInside(focused, fragment.locationList)) {
            // The menu shows only for a selected row (updateMenuPosition).
            if (fragment.selectedView != null && fragment.locationMenu.getVisibility() == View.VISIBLE) {
                return fragment.locationMenu;
            }
            return null;
        }
        if (direction == View.FOCUS_LEFT && isInside(focused, fragment.locationMenu)) {
            return fragment.selectedView;
        }
        return null;
    }

    @Override
    public void run() {
        LocationNavigationFragment fragment = this.fragment;
        if (fragment.locationList == null) {
            return;
        }
        int position = fragment.selectedPosition;
        if (position >= 0) {
            fragment.locationList.setSelectedPosition(position);
        }
        fragment.locationList.requestFocus();
    }

    private static boolean isInside(View view, View parent) {
        while (view != null) {
            if (view == parent) {
                return true;
            }
            android.view.ViewParent next = view.getParent();
            view = next instanceof View ? (View) next : null;
        }
        return false;
    }
}
