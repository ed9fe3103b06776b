package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The item animator of the TV location list (LocationNavigationFragment): the list's own
 * animations, after which the side menu, which stands next to the selected row, is put back beside
 * that row (a row moved by the menu's move-down button, or rows that shifted around it).
 */
public final class LocationItemAnimator extends DefaultItemAnimator {
    public final LocationNavigationFragment fragment;

    public LocationItemAnimator(LocationNavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMoveFinished(RecyclerView.ViewHolder item) {
        super.onMoveFinished(item);
        LocationNavigationFragment fragment = this.fragment;
        if (fragment.selectedView != null && fragment.locationMenu != null) {
            fragment.updateMenuPosition();
        }
    }
}
