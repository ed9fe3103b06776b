package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yo.location.ui.mp.search.view.LocationSearchView;

/**
 * Touch listener on the location search fragment's root view (LocationSearchFragment, kind 2).
 * The search view can be narrower than the root (420 dp on tablets and in landscape), so a tap
 * on the root outside it closes the screen, as back does from the default list, keeping the
 * current selection. The fragment's rect receives the search view's bounds for the hit test.
 * The body is not shown in the tree: this is the plainest reaction the fragment's members imply.
 */
public final class LocationTouchListener implements View.OnTouchListener {
    public final LocationSearchFragment fragment;
    public final int kind;

    public LocationTouchListener(LocationSearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        LocationSearchFragment fragment = this.fragment;
        LocationSearchView searchView = fragment.getLocationSearchView();
        // Bounds of the search view in the root's coordinates.
        searchView.getHitRect(fragment.rect);
        if (fragment.rect.contains((int) event.getX(), (int) event.getY())) {
            return false;
        }
        // 1 is MotionEvent.ACTION_UP: the tap closes the screen once it ends.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            LocationSearchController controller = fragment.controller;
            controller.selectLocationAndClose(controller.selectedId, controller.pendingSelect);
        }
        return true;
    }
}
