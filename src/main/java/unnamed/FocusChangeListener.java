package unnamed;

import android.view.View;

/**
 * Focus listener of the TV location navigation's two orbs (LocationNavigationFragment). Kind 0:
 * the search orb; kind 1: the settings orb. When either orb takes the focus the location list
 * loses it, so the row selection is cleared and the side menu, which follows the selected row,
 * is hidden. The body is not shown in the tree: this is the plainest reaction the fragment's
 * members (selectView, updateMenuPosition) imply, the same for both kinds.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final LocationNavigationFragment fragment;
    public final int kind;

    public FocusChangeListener(LocationNavigationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        LocationNavigationFragment fragment = this.fragment;
        if (fragment.locationList == null || fragment.locationMenu == null) {
            return;
        }
        fragment.selectView(null);
        fragment.updateMenuPosition();
    }
}
